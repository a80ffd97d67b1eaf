/*
 * Declares StubUserSearchProvider, an IUserSearchProvider with no members.
 */
package co.galvania.android.core.user.detail.search

class StubUserSearchProvider : IUserSearchProvider

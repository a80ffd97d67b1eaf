/*
 * Declares StubUserRelationsProvider, an IUserRelationsProvider with no members.
 */
package co.galvania.android.core.user.relation

class StubUserRelationsProvider : IUserRelationsProvider

/*
 * A member-less interface that StubUserSearchProvider implements.
 */
package co.galvania.android.core.user.detail.search

interface IUserSearchProvider

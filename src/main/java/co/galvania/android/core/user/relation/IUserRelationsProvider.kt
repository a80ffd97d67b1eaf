/*
 * A member-less interface that StubUserRelationsProvider implements.
 */
package co.galvania.android.core.user.relation

interface IUserRelationsProvider

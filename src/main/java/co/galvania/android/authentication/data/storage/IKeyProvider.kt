/*
 * A member-less interface; KeyProvider implements it, and the key chains and the legacy storage
 * take it.
 */
package co.galvania.android.authentication.data.storage

interface IKeyProvider

/*
 * Declares KeyProvider, the only shown IKeyProvider, which CoreProvider makes once and shares.
 */
package co.galvania.android.authentication.data.storage

class KeyProvider : IKeyProvider

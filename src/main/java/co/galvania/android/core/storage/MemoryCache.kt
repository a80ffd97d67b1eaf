/*
 * A generic class over a key type and value type, with no members.
 */
package co.galvania.android.core.storage

class MemoryCache<K, V>

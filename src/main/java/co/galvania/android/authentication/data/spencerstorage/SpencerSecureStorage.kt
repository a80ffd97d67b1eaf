package co.galvania.android.authentication.data.spencerstorage

import android.content.Context
import android.content.SharedPreferences
import co.galvania.android.authentication.data.storage.IKeyProvider

/**
 * The app's own preferences store; values still held by an older preferences file are moved into it.
 */
class SpencerSecureStorage private constructor(private val store: SharedPreferences) {

    class Legacy(val preferences: SharedPreferences, val keyProvider: IKeyProvider)

    /**
     * Moves every value of the legacy file into the store and empties the legacy file, so the move
     * happens once.
     */
    fun withLegacy(legacy: Legacy): SharedPreferences {
        val old = legacy.preferences.all
        if (old.isNotEmpty()) {
            val editor = store.edit()
            old.forEach { (key, value) ->
                @Suppress("UNCHECKED_CAST")
                when (value) {
                    is String -> editor.putString(key, value)
                    is Long -> editor.putLong(key, value)
                    is Int -> editor.putInt(key, value)
                    is Boolean -> editor.putBoolean(key, value)
                    is Float -> editor.putFloat(key, value)
                    is Set<*> -> editor.putStringSet(key, value as Set<String>)
                }
            }
            editor.commit()
            legacy.preferences.edit().clear().commit()
        }
        return store
    }

    companion object {
        private const val STORE_SUFFIX = "_secure"

        fun init(context: Context, name: String) =
            SpencerSecureStorage(context.getSharedPreferences(name + STORE_SUFFIX, Context.MODE_PRIVATE))

        fun legacy(preferences: SharedPreferences, keyProvider: IKeyProvider) = Legacy(preferences, keyProvider)
    }
}

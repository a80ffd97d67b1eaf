/*
 * Keeps the refresh token, access token and uuid in a secure preference store that also reads the
 * legacy plain preferences, and mirrors them in memory. The constructor loads every value once,
 * updateTokens writes memory and storage together, and clear wipes both. tokenIsExpired compares
 * against an end time cut to 0.8 of the lifetime the server grants.
 */
package co.galvania.android.authentication.data.storage

import android.content.Context
import android.content.SharedPreferences
import co.galvania.android.authentication.data.spencerstorage.SpencerSecureStorage
import org.joda.time.DateTime

class TokenStorage(context: Context, keyProvider: IKeyProvider) {

    var uuid: String? = null
        private set

    var refreshToken: String? = null
        private set

    var accessToken: String? = null
        private set

    private var accessTokenEndTime: DateTime

    /**
     * Built on first use, which is the init block below; the secure store is wrapped with the
     * legacy preferences of the same name.
     */
    private val sharedPrefs : SharedPreferences by lazy {
        val storage = SpencerSecureStorage.init(context, NAME_TOKEN_PREFS)
        val legacyPrefs = context.getSharedPreferences(NAME_TOKEN_PREFS, Context.MODE_PRIVATE)
        storage.withLegacy(SpencerSecureStorage.legacy(legacyPrefs, keyProvider))
    }


    /**
     * True once the end time is now or already past, including when no end time was stored.
     */
    fun tokenIsExpired(): Boolean {
        return !accessTokenEndTime.isAfterNow
    }


    init {
        // Absent keys load as empty strings, not null; null appears only after clear.
        refreshToken = sharedPrefs.getString(KEY_REFRESH_TOKEN, "")
        accessToken = sharedPrefs.getString(KEY_ACCESS_TOKEN, "")
        uuid = sharedPrefs.getString(KEY_UUID, "")
        val expiryMillis = sharedPrefs.getLong(KEY_ACCESS_TOKEN_END_DATE, 0)

        // A stored expiry of 0 means none was saved, so the end time becomes now and the token
        // reads as expired from the start.
        this.accessTokenEndTime = if (expiryMillis == 0L) {
            DateTime.now()
        } else {
            DateTime(expiryMillis)
        }
    }

    fun updateTokens(refreshToken: String, accessToken: String, uuid: String, tokenExpiresInSeconds: Int) {
        this.refreshToken = refreshToken
        this.accessToken = accessToken
        this.uuid = uuid
        this.accessTokenEndTime = createAccessTokenEndDate(tokenExpiresInSeconds)

        sharedPrefs.edit()
            .putString(KEY_REFRESH_TOKEN, this.refreshToken)
            .putString(KEY_ACCESS_TOKEN, this.accessToken)
            .putString(KEY_UUID, this.uuid)
            .putLong(KEY_ACCESS_TOKEN_END_DATE, accessTokenEndTime.millis)
            .apply()
    }

    fun clear() {
        this.refreshToken = null
        this.accessToken = null
        this.uuid = null

        sharedPrefs.edit().clear().apply()
    }

    private fun createAccessTokenEndDate(tokenExpiresInSeconds: Int): DateTime {
        val timeNow = DateTime.now().millis
        // Example: 3600 seconds gives 3600 * 1000 * 0.8 = 2,880,000 ms, so the token counts as
        // expired after 48 minutes.
        val timeExpiresIn = (tokenExpiresInSeconds * 1000 * ACCESS_TOKEN_VALID_FRAME).toLong()
        val timeEnd = timeNow + timeExpiresIn

        return DateTime(timeEnd)
    }

    companion object {
        private const val NAME_TOKEN_PREFS = "token_prefs"

        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_UUID = "spencer_uuid"
        private const val KEY_ACCESS_TOKEN_END_DATE = "access_token_expires_in"

        // the token counts as expired after 0.8 of its life time
        private const val ACCESS_TOKEN_VALID_FRAME = 0.8
    }

}

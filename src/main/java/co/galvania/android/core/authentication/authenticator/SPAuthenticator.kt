/*
 * Implements Authenticator over TokenStorage with a blocking OkHttp form POST wrapped in
 * Observable.fromCallable. Nothing is sent until the Observable is subscribed, and the request
 * runs on the subscribing thread, so callers pick a background scheduler.
 */
package co.galvania.android.core.authentication.authenticator

import android.content.Context
import co.galvania.android.authentication.data.storage.TokenStorage
import co.galvania.android.core.authentication.Authenticator
import com.appstrakt.android.spencer.core.config.SpencerConfig
import io.reactivex.Observable
import java.io.IOException
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Refreshes the tokens at the sign-in service's token URL with the stored refresh token.
 */
class SPAuthenticator(
    private val tokenStorage: TokenStorage,
    private val config: SpencerConfig,
    private val client: OkHttpClient = OkHttpClient()
) : Authenticator {

    /**
     * Fresh simply means TokenStorage does not report the stored token as expired.
     */
    override val hasFreshToken: Boolean
        get() = !tokenStorage.tokenIsExpired()

    /**
     * Emits true once and completes; a non-success status, an unparsable body or a missing field
     * becomes onError, and because updateTokens runs only after all four values are read, a failed
     * refresh leaves the stored tokens unchanged.
     */
    override fun refreshTokenRx(context: Context): Observable<Boolean> = Observable.fromCallable {
        val body = FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", tokenStorage.refreshToken ?: "")
            .build()
        // use closes the response on every exit, including the throw for a non-success status.
        client.newCall(Request.Builder().url(config.tokenUrl).post(body).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Token refresh failed: HTTP ${response.code()}")
            // A missing body becomes an empty string, which JSONObject rejects with a
            // JSONException.
            val json = JSONObject(response.body()?.string() ?: "")
            tokenStorage.updateTokens(
                json.getString("refresh_token"),
                json.getString("access_token"),
                json.getString("uuid"),
                json.getInt("expires_in")
            )
        }
        true
    }
}

package co.galvania.android.core.authentication

import android.content.Context
import io.reactivex.Observable

interface Authenticator {
    val hasFreshToken: Boolean

    // emits once the new tokens are stored
    fun refreshTokenRx(context: Context): Observable<Boolean>
}

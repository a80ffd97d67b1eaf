package com.appstrakt.android.spencer.core.user

import co.galvania.android.authentication.data.storage.TokenStorage

class UserProvider(private val tokenStorage: TokenStorage) {

    fun isLoggedIn(): Boolean = !tokenStorage.refreshToken.isNullOrEmpty()

    // the stored tokens are dropped, so the user is logged out
    fun sessionExpired() = tokenStorage.clear()
}

/*
 * Checks TokenStorage against the app's real Koin graph. Tokens written by one instance must reach
 * the app's UserProvider and Authenticator and any new instance until UserProvider.sessionExpired
 * clears them. Expiry must follow the Joda clock, and values in the older "token_prefs" file must
 * be moved over once. tearDown restores the system clock and stops Koin so that the next test's
 * app can start it again.
 */
package co.galvania.android.authentication.data.storage

import android.content.Context
import co.galvania.android.core.authentication.Authenticator
import com.appstrakt.android.spencer.core.user.UserProvider
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TokenStorageTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * GlobalContext.get() needs Koin to be started already, which the test application has done.
     */
    private val koin = GlobalContext.get().koin

    @After
    fun tearDown() {
        DateTimeUtils.setCurrentMillisSystem()
        stopKoin()
    }

    @Test
    fun savedTokensAreReadByTheAppAndANewStorageUntilCleared() {
        // This storage is written with the key provider from the app's graph. The readers below
        // use their own KeyProvider and still see the same values.
        TokenStorage(app, koin.get<IKeyProvider>(IKeyProvider::class, null, null))
            .updateTokens("refresh-1", "access-1", "uuid-1", 3600)

        // the app's UserProvider and Authenticator share the storage that CoreProvider makes
        val userProvider = koin.get<UserProvider>(UserProvider::class, null, null)
        assertTrue(userProvider.isLoggedIn())
        assertTrue(koin.get<Authenticator>(Authenticator::class, null, null).hasFreshToken)
        val reader = TokenStorage(app, KeyProvider())
        assertEquals(listOf("refresh-1", "access-1", "uuid-1"), listOf(reader.refreshToken, reader.accessToken, reader.uuid))
        assertFalse(reader.tokenIsExpired())

        userProvider.sessionExpired()
        assertFalse(userProvider.isLoggedIn())
        val afterClear = TokenStorage(app, KeyProvider())
        // After clearing, each field reads back as an empty string, not null, and the storage
        // counts as expired.
        assertEquals(listOf("", "", ""), listOf(afterClear.refreshToken, afterClear.accessToken, afterClear.uuid))
        assertTrue(afterClear.tokenIsExpired())
    }

    @Test
    fun tokenExpiresAfterFourFifthsOfItsLifeTime() {
        val storage = TokenStorage(app, KeyProvider())
        storage.updateTokens("refresh", "access", "uuid", 10)
        // The Joda clock now runs 7 s ahead. A 10 s token is still fresh at 7 s and expired by 9
        // s, either side of the 8 s that four fifths gives.
        DateTimeUtils.setCurrentMillisOffset(7_000)
        assertFalse(storage.tokenIsExpired())
        // A new instance agrees, so the expiry moment is persisted and not only held in memory.
        assertFalse(TokenStorage(app, KeyProvider()).tokenIsExpired())
        DateTimeUtils.setCurrentMillisOffset(9_000)
        assertTrue(storage.tokenIsExpired())
        assertTrue(TokenStorage(app, KeyProvider()).tokenIsExpired())
    }

    @Test
    fun valuesOfTheOldTokenFileAreMovedOnce() {
        val old = app.getSharedPreferences("token_prefs", Context.MODE_PRIVATE)
        // The old file keeps the expiry as an absolute time in milliseconds, here one minute
        // ahead.
        old.edit().putString("refresh_token", "old-refresh").putString("access_token", "old-access")
            .putLong("access_token_expires_in", System.currentTimeMillis() + 60_000).commit()

        val moved = TokenStorage(app, KeyProvider())
        assertEquals(listOf("old-refresh", "old-access"), listOf(moved.refreshToken, moved.accessToken))
        assertFalse(moved.tokenIsExpired())
        // The old file is emptied, and a second instance still reads the moved token from the new
        // storage.
        assertTrue(old.all.isEmpty())
        assertEquals("old-refresh", TokenStorage(app, KeyProvider()).refreshToken)
    }
}

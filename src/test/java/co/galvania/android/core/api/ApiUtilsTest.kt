/*
 * Drives ApiUtils.addApiLogic and its paging helpers under Robolectric, with a MockWebServer
 * answering the token requests. setUp must run first. It points SpencerConfig.tokenUrl at that
 * server, reaches the app's TokenStorage through UserProvider's private field, and rewires
 * ApiUtils's lazy injections to this test's objects. Tests set the token state with updateTokens
 * and queue sign-in answers. They then check how often a call ran, how many refresh requests
 * arrived, what was stored, and whether the session ended. Failing responses must also leave a
 * crash log whose response block hides the plain body.
 */
package co.galvania.android.core.api

import android.content.Context
import co.galvania.android.authentication.data.storage.TokenStorage
import co.galvania.android.core.api.apiexception.ApiException
import co.galvania.android.core.api.data.Links
import co.galvania.android.core.api.hateoas.HateoasInliner
import co.galvania.android.core.authentication.Authenticator
import co.galvania.android.core.error.view.FabricCredentialProvider
import com.appstrakt.android.spencer.core.bus.GlobalBus
import com.appstrakt.android.spencer.core.bus.events.VersionOutdatedEvent
import com.appstrakt.android.spencer.core.config.SpencerConfig
import com.appstrakt.android.spencer.core.user.UserProvider
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.squareup.otto.Subscribe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import java.net.InetAddress
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinComponent
import org.koin.core.context.stopKoin
import org.koin.core.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApiUtilsTest : KoinComponent {
    /**
     * Receives the refresh requests; requestCount and takeRequest show how many were made and what
     * they carried.
     */
    private val signIn = MockWebServer()
    private lateinit var tokens: TokenStorage

    @Before
    fun setUp() {
        signIn.start(InetAddress.getByName("127.0.0.1"), 0)
        // The token URL is read from the shared config, so it must point at this server before any
        // call is made.
        get<SpencerConfig>().tokenUrl = signIn.url("/token").toString()
        // the app's TokenStorage, shared by its UserProvider and Authenticator
        tokens = UserProvider::class.java.getDeclaredField("tokenStorage")
            .apply { isAccessible = true }.get(get<UserProvider>()) as TokenStorage
        // ApiUtils is an object that outlives each test's app in this sandbox, and its injections
        // are bound to the first app's Koin scope, so they are given this app's objects
        mapOf(
            "appContext" to Context::class, "authenticator" to Authenticator::class,
            "fabricCredentialProvider" to FabricCredentialProvider::class,
            "hateoasInliner" to HateoasInliner::class, "userProvider" to UserProvider::class
        ).forEach { (name, type) ->
            val lazy = ApiUtils::class.java.getDeclaredField(name + "Lazy").apply { isAccessible = true }.get(ApiUtils)
            // Setting the lazy's private _value makes the delegate hand out this app's object
            // instead of running its own initializer.
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
                .set(lazy, getKoin().get<Any>(type, null, null))
        }
    }

    @After
    fun tearDown() {
        signIn.shutdown()
        // Koin is stopped so the next test's application can start it again.
        stopKoin()
    }

    /**
     * A token answer with the new values r2, a2 and u2, lasting an hour.
     */
    private fun newTokens() = MockResponse()
        .setBody("""{"refresh_token":"r2","access_token":"a2","uuid":"u2","expires_in":3600}""")

    /**
     * Wraps an error Response with the given code and body in an HttpException; an optional header
     * is passed as a name followed by a value.
     */
    private fun httpError(code: Int, body: String, vararg header: String) = HttpException(Response.error<Any>(
        ResponseBody.create(null, body),
        okhttp3.Response.Builder().code(code).message("error").protocol(Protocol.HTTP_1_1)
            .request(Request.Builder().url("http://127.0.0.1/api").build())
            .apply { if (header.isNotEmpty()) header(header[0], header[1]) }.build()
    ))

    // the response block is logged encrypted: Base64 only, never the plain body
    private fun assertCrashLogged(body: String) {
        val msg = ShadowLog.getLogsForTag("CrashLogging").last().msg
        // \S+ requires one run with no spaces or line breaks, which the plain bodies, each
        // containing a space, cannot form.
        val block = Regex("HTTP RESPONSE\n==============\n(\\S+)\nEND HTTP RESPONSE==============\n").find(msg)
        assertNotNull(msg, block)
        assertFalse(msg, msg.contains(body))
    }

    @Test
    fun staleTokenIsRefreshedThenCallRunsOnce() {
        // A zero lifetime leaves the token already stale, so addApiLogic must refresh before it
        // runs the call.
        tokens.updateTokens("r1", "a1", "u1", tokenExpiresInSeconds = 0)
        signIn.enqueue(newTokens())
        var calls = 0
        ApiUtils.addApiLogic(Observable.fromCallable { calls++; "data" }, "j4")
            .test().awaitDone(5, SECONDS).assertResult("data")
        assertEquals(1, calls)
        // The refresh sends the stored refresh token r1 in its form body.
        assertTrue(signIn.takeRequest(5, SECONDS)!!.body.readUtf8().contains("refresh_token=r1"))
        assertEquals("r2" to "a2", tokens.refreshToken to tokens.accessToken)
        // The new pair is stored, and the app's Authenticator sees it as fresh.
        assertTrue(get<Authenticator>().hasFreshToken)
    }

    @Test
    fun oneRefreshServesCallsWaitingForIt() {
        tokens.updateTokens("r1", "a1", "u1", 0)
        // the answer is held back so both calls wait on the same refresh
        signIn.enqueue(newTokens().setBodyDelay(300, MILLISECONDS))
        // test() subscribes at once, so both calls start while the delayed refresh is still open.
        val first = ApiUtils.addApiLogic(Observable.just(1)).test()
        val second = ApiUtils.addApiLogic(Observable.just(2)).test()
        first.awaitDone(5, SECONDS).assertResult(1)
        second.awaitDone(5, SECONDS).assertResult(2)
        // Only one refresh request reached the server for both calls.
        assertEquals(1, signIn.requestCount)
    }

    @Test
    fun callSubscribedAfterRefreshRunsAndFailedRefreshEndsCall() {
        tokens.updateTokens("r1", "a1", "u1", 0)
        signIn.enqueue(newTokens())
        var calls = 0
        // the refresh starts when the call is made; the call is subscribed only once it is done
        val late = ApiUtils.addApiLogic(Observable.fromCallable { calls++; "data" })
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to 5 s until r2 is stored, that is, until the refresh has written its answer.
        while (tokens.refreshToken != "r2" && System.currentTimeMillis() < deadline) Thread.sleep(10)
        // The extra 200 ms lets the refresh finish past that write before the call is subscribed.
        Thread.sleep(200)
        late.test().awaitDone(5, SECONDS).assertResult("data")
        // The late subscriber still gets its result, and the call ran exactly once.
        assertEquals(1, calls)

        tokens.updateTokens("r2", "a2", "u2", 0)
        signIn.enqueue(MockResponse().setResponseCode(400))
        ApiUtils.addApiLogic(Observable.fromCallable { calls++; "data" })
            .test().awaitDone(5, SECONDS).assertComplete().assertNoValues()
        assertFalse(get<UserProvider>().isLoggedIn())
    }

    @Test
    fun unauthorizedWithChallengeRefreshesAndReplays() {
        // An hour-long token needs no refresh, so only the 401 below can start one.
        tokens.updateTokens("r1", "a1", "u1", 3600)
        signIn.enqueue(newTokens())
        var calls = 0
        val call = Observable.defer {
            // The first run fails with a 401 that carries a Bearer challenge; every later run
            // succeeds.
            if (calls++ == 0) Observable.error(httpError(401, "plain 401", "WWW-Authenticate", "Bearer"))
            else Observable.just("data")
        }
        ApiUtils.addApiLogic(call, "j5").test().awaitDone(5, SECONDS).assertResult("data")
        // There are two runs: the failing one, and the replay after the refresh.
        assertEquals(2, calls)
        assertEquals("r2", tokens.refreshToken)
        assertCrashLogged("plain 401")
    }

    @Test
    fun failuresExpireSessionPostOutdatedOrFailAsApiException() {
        tokens.updateTokens("r1", "a1", "u1", 3600)
        // A 401 without a WWW-Authenticate challenge starts no refresh; it fails with this message
        // and ends the session.
        ApiUtils.addApiLogic(Observable.error<Any>(httpError(401, "plain 401", "Content-Type", "text/plain")), "j5")
            .test().awaitDone(5, SECONDS).assertError { it.message == "[Token] No need to refresh the token." }
        assertFalse(get<UserProvider>().isLoggedIn())
        assertCrashLogged("plain 401")

        val events = mutableListOf<VersionOutdatedEvent>()
        val subscriber = object {
            @Subscribe
            fun on(event: VersionOutdatedEvent) { events += event }
        }
        GlobalBus.getInstance().register(subscriber)
        tokens.updateTokens("r1", "a1", "u1", 3600)
        // GlobalBus is one shared bus, so the finally block unregisters the subscriber even when
        // the assertion fails.
        try {
            ApiUtils.addApiLogic(Observable.error<Any>(httpError(410, "plain 410")), "j5")
                .test().awaitDone(5, SECONDS).assertError { (it as ApiException).httpStatusCode == 410 }
        } finally {
            GlobalBus.getInstance().unregister(subscriber)
        }
        // The 410 posted exactly one VersionOutdatedEvent and still failed as an ApiException with
        // that status.
        assertEquals(1, events.size)
        assertCrashLogged("plain 410")

        ApiUtils.addApiLogic(Observable.error<Any>(httpError(500, "plain 500")), "j5")
            .test().awaitDone(5, SECONDS).assertError {
                // A 500 becomes an ApiException that carries the status and the plain error body.
                it is ApiException && it.httpStatusCode == 500 && it.errorBody == "plain 500"
            }
        assertCrashLogged("plain 500")
        // None of these failures sent a request to the sign-in server.
        assertEquals(0, signIn.requestCount)
    }

    /**
     * Page "a" links to "b", "b" links to "c", and "c" has no next link.
     */
    private val next = mapOf("a" to "b", "b" to "c")
    private val links = Function<String, Links> { Links(next[it]) }
    /**
     * Loading a page URL emits that URL, so the output lists the pages visited in order.
     */
    private val load = Function<String, Observable<String>> { Observable.just(it) }

    @Test
    fun pagingFollowsNextLinksInOrder() {
        tokens.updateTokens("r1", "a1", "u1", 3600)
        // Emits the first page, then each page its next link points to, until a page has no next
        // link.
        ApiUtils.addApiLogic(Observable.just("a"), "j6", links, load)
            .test().awaitDone(5, SECONDS).assertResult("a", "b", "c")
        ApiUtils.getResponseForAbsoluteUrlPage("a", links, load)
            .test().awaitDone(5, SECONDS).assertResult("a", "b", "c")
    }

    @Test
    fun lazyLoadingPairsMappedResultWithNextLink() {
        val upper = Function<String, Single<String>> { Single.just(it.uppercase()) }
        // The mapped value is paired with the next link: "a" gives ("A", "b").
        ApiUtils.addLazyLoading(Single.just("a"), links, upper)
            .test().awaitDone(5, SECONDS).assertResult("A" to "b")
        // A missing next link becomes an empty string: "c" gives ("C", "").
        ApiUtils.addLazyLoading(Single.just("c"), links, upper)
            .test().awaitDone(5, SECONDS).assertResult("C" to "")
    }
}

/*
 * Wraps Rx API calls with a token freshness check, optional paging, HATEOAS inlining and error
 * handling, in that order, and runs them on the io scheduler. Errors are turned into ApiException
 * and logged with an encrypted response body. A 401 carrying a www-authenticate header starts a
 * token refresh and resubscribes the request, while a 410 posts a version outdated event.
 * refreshSubject and isAllowedToRefreshNewToken, guarded by the synchronized requestNewTokens, let
 * concurrent 401s share one refresh.
 */
package co.galvania.android.core.api

import android.content.Context
import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.crashlogging.CrashLoggingService
import co.novemberfive.android.serviceprovider.core.logging.LoggingService
import co.galvania.android.core.api.apiexception.ApiException
import co.galvania.android.core.api.data.Links
import co.galvania.android.core.api.hateoas.HateoasInliner
import co.galvania.android.core.authentication.Authenticator
import co.galvania.android.core.error.view.FabricCredentialProvider
import com.appstrakt.android.spencer.core.bus.GlobalBus
import com.appstrakt.android.spencer.core.bus.events.VersionOutdatedEvent
import com.appstrakt.android.spencer.core.user.UserProvider
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject
import java.net.UnknownHostException
import org.koin.core.KoinComponent
import org.koin.core.inject

object ApiUtils : KoinComponent {
	private const val HEADER_WWW_AUTH = "www-authenticate"

	/**
	 * Koin resolves these on first access through the getters at the end of the object, not when
	 * the object loads.
	 */
	private val appContextLazy: Lazy<Context> = inject()
	private val authenticatorLazy: Lazy<Authenticator> = inject()
	private val fabricCredentialProviderLazy: Lazy<FabricCredentialProvider> = inject()
	private val hateoasInlinerLazy: Lazy<HateoasInliner> = inject()
	private val userProviderLazy: Lazy<UserProvider> = inject()

	/**
	 * Holds the outcome of the latest refresh and is never reset to null, so later callers may be
	 * handed a completed subject that replays its last value.
	 */
	private var refreshSubject: AsyncSubject<Boolean>? = null

	/**
	 * This flag is needed to ensure, that the refresh token
	 * is only refreshed once at a time.
	 */
	@Volatile
	private var isAllowedToRefreshNewToken = true

	@JvmOverloads
	fun <T> addApiLogic(observable: Observable<T>, apiCallName: String = ""): Observable<T> {
		return addApiLogic(observable, apiCallName, null, null)
	}

	fun <T> addApiLogic(
		observable: Observable<T>,
		apiCallName: String,
		linksFunction: Function<T, Links>?,
		pageFunction: Function<String, Observable<T>>?,
	): Observable<T> {

		// Error handling is added last so it wraps the token check, paging and inliner, and a
		// retry after a 401 resubscribes that whole chain.
		var augmentedObservable = addTokenLifeTimeCheck(observable, apiCallName)
		if (pageFunction != null && linksFunction != null) {
			augmentedObservable = addPaging(augmentedObservable, linksFunction, pageFunction)
		}
		augmentedObservable = addHateoasInliner(augmentedObservable, apiCallName)
		augmentedObservable = addErrorHandling(augmentedObservable, apiCallName)

		return augmentedObservable
			.subscribeOn(Schedulers.io())
	}


	// error handling - refreshing the token on 401, firing an event on 410
	fun <T> addErrorHandling(
		originalRequest: Observable<T>,
		apiCallName: String,
	): Observable<T> {
		return originalRequest
			.onErrorResumeNext { throwable: Throwable ->
				val exception = ApiException.fromThrowable(throwable)
				// Every error is logged before it is classified, including the 401 and 410 cases.
				logException(exception, apiCallName)

				//Sending throwable directly to FCS if UnknownHostException
				if (throwable is UnknownHostException) {
					try {
						ServiceProvider.get(CrashLoggingService::class.java).logException(throwable)
					} catch (e: Exception) {
						// failures while logging are ignored
					}
				}

				when {
					exception.isNetworkError && exception.httpStatusCode == 401 -> {
						// The raw response headers are rendered as one string; without an
						// HttpException the string is empty, which handle401 treats as an expired
						// session.
						val response = (exception.internalException as? HttpException)?.response()
						val headers = response?.raw()?.headers()?.toString() ?: ""
						handle401(originalRequest, headers)
					}
					exception.isNetworkError && exception.httpStatusCode == 410 -> handle410(exception)
					else -> Observable.error(exception)
				}
			}
	}

	// paging for getting all data from server. without response is just page 0
	private fun <T> addPaging(
		observable: Observable<T>,
		linksFunction: Function<T, Links>,
		pageFunction: Function<String, Observable<T>>,
	): Observable<T> {
		return observable.flatMap(PagingFunction(linksFunction, pageFunction))
	}

	// lazy loading
	fun <T, R : Any?> addLazyLoading(
		observable: Single<T>,
		linksFunction: Function<T, Links>,
		observableMapFunction: Function<T, Single<R>>,
	): Single<Pair<R, String>> {
		return observable.flatMap(LazyLoadingFunction(linksFunction, observableMapFunction))
			.subscribeOn(Schedulers.io())
	}

	/**
	 * These frame the encrypted block, so a logged message reads: call name, internal message,
	 * prefix, ciphertext, suffix.
	 */
	private const val API_ERROR_PREFIX = "HTTP RESPONSE\n==============\n"
	private const val API_ERROR_SUFFIX = "\nEND HTTP RESPONSE==============\n"

	// logging
	internal fun logException(exception: ApiException, apiCallName: String) {
		var message = "$apiCallName\n"

		if (exception.internalException.message != null) {
			message += "${exception.internalException.message}\n"
		}

		// Uses the original response body when present, otherwise the error body, followed by the
		// request URL.
		val errorString = StringBuilder()
			.append(exception.originalResponseBody ?: exception.errorBody)
			.append("RequestUrl: ")
			.append(exception.requestUrl)
			.append("\n")
		message += API_ERROR_PREFIX
		// the response data is only logged encrypted
		message += try {
			// If encryption throws, the failure is logged and the block between prefix and suffix
			// stays empty.
			fabricCredentialProvider.encryptData(errorString.toString())
		} catch (e: Exception) {
			ServiceProvider.get(LoggingService::class.java).log(this, e)
			""
		}
		message += API_ERROR_SUFFIX

		// Passes the ApiException cause on, so the crash logger gets the original stack trace.
		val crashlyticsException = Exception(message, exception.cause)
		ServiceProvider.get(CrashLoggingService::class.java).logException(crashlyticsException)
	}

	// refreshes the token and emits true once it has been refreshed
	@JvmOverloads
	fun handle401(headers: String? = HEADER_WWW_AUTH): Observable<Boolean> {
		// Defaulting headers to the header name itself passes the challenge check in handle401, so
		// this goes straight to a refresh and emits true when it succeeds.
		return handle401(Observable.just(true), headers)
	}

	internal fun <T> handle401(request: Observable<T>, headers: String? = ""): Observable<T> {
		ServiceProvider.get(LoggingService::class.java).log(this, "[Token] HTTP 401: Trying to refresh token")
		ServiceProvider.get(LoggingService::class.java).log(this, "[Token] HTTP 401 headers:\n$headers")
		// The match is case-insensitive over the whole header dump, e.g. "WWW-Authenticate:
		// Bearer" matches.
		if (headers.isNullOrEmpty() || headers.toLowerCase().contains(HEADER_WWW_AUTH).not()) {
			// without an authentication challenge the session is treated as expired
			return handle401WithoutHeaders()
		}

		// the request is performed again once new tokens are available
		return requestNewTokens()
			.flatMap { request }
	}

	private fun <T> handle401WithoutHeaders(): Observable<T> {
		userProvider.sessionExpired()
		return Observable.error(Throwable("[Token] No need to refresh the token."))
	}

	/**
	 * Together with the flag, this lets only one refresh run at a time. Callers arriving meanwhile
	 * share the same refreshSubject.
	 */
	@Synchronized
	private fun requestNewTokens(): Observable<Boolean> {
		ServiceProvider.get(LoggingService::class.java).log(this, "[Token] Requesting refresh tokens")
		// Only a caller arriving while no refresh runs and the user is logged in starts a new one;
		// others get the current subject.
		if (isAllowedToRefreshNewToken && userProvider.isLoggedIn()) {
			ServiceProvider.get(LoggingService::class.java).log("[Token] Is allowed to request new token")
			isAllowedToRefreshNewToken = false
			refreshSubject = AsyncSubject.create()
			// doFinally reopens the flag whether the refresh succeeds or fails.
			authenticator.refreshTokenRx(appContext)
				.subscribeOn(Schedulers.io())
				.doFinally { isAllowedToRefreshNewToken = true }
				.onErrorResumeNext { _: Throwable ->
					/*
					* this being observed by the Observable returned by handle401 will trigger the login screen
					* thereafter calling handle401 will result in a new token refresh attempt
					* */
					userProvider.sessionExpired()
					Observable.empty()
				}
				.cache()
				.subscribe({
					// AsyncSubject delivers true only on completion, so subscribers joining after
					// this still receive it.
					refreshSubject?.onNext(true)
					refreshSubject?.onComplete()
				}, {
					refreshSubject?.onError(it)
				}, {
					// a failed refresh completes empty, so waiting calls end instead of hanging
					refreshSubject?.onComplete()
				})
		} else {
			ServiceProvider.get(LoggingService::class.java).log("[Token] Token request cache hit.")
		}
		// Before any refresh has started, a caller that is not logged in gets false.
		return refreshSubject ?: Observable.just(false)
	}

	// 410 handling - firing an Event to Bus
	internal fun <T> handle410(ex: ApiException): Observable<T> {
		ServiceProvider.get(LoggingService::class.java).log("HTTP 410: Firing version outdated event")
		GlobalBus.getInstance().post(VersionOutdatedEvent())
		// The event is posted as a side effect; the caller still sees the error.
		return Observable.error(ex)
	}


	// loads all pages and returns all items merged into one observable
	internal fun <T> getResponseForAbsoluteUrlPage(
		absoluteUrl: String,
		linksFunction: Function<T, Links>,
		pageFunction: Function<String, Observable<T>>,
	): Observable<T> {
		// pageFunction.apply can throw synchronously; that is turned into an error stream instead
		// of escaping.
		return try {
			pageFunction.apply(absoluteUrl)
				.flatMap {
					AbsoluteUrlPagingFunction(linksFunction, pageFunction).apply(it)
				}
		} catch (e: Exception) {
			Observable.error(e)
		}
	}

	private fun <T> addHateoasInliner(originalRequest: Observable<T>, apiCallName: String): Observable<T> {
		return originalRequest.compose(hateoasInliner.createHateoasTransformer(apiCallName))
	}

	private fun <RequestType : Any?> addTokenLifeTimeCheck(originalRequest: Observable<RequestType>, apiCallName: String): Observable<RequestType> {
		// A stale token triggers a refresh before the call is made, passing the header name so the
		// challenge check in handle401 succeeds.
		if (authenticator.hasFreshToken.not()) {
			ServiceProvider.get(LoggingService::class.java).log(this, "[Token] Unable to perform $apiCallName call. Token life time is expired")
			return handle401(request = originalRequest, headers = HEADER_WWW_AUTH)
		} else {
			ServiceProvider.get(LoggingService::class.java).log(this, "[Token] Token is valid. Performing $apiCallName call")
			return originalRequest
		}
	}

	private val appContext: Context
		get() = appContextLazy.value
	private val authenticator: Authenticator
		get() = authenticatorLazy.value
	private val fabricCredentialProvider: FabricCredentialProvider
		get() = fabricCredentialProviderLazy.value
	private val hateoasInliner: HateoasInliner
		get() = hateoasInlinerLazy.value
	val userProvider: UserProvider
		get() = userProviderLazy.value

}

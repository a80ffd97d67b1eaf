/*
 * Turns any Throwable into one exception type whose message and cause come from the wrapped
 * throwable, so callers can read a network flag, an HTTP status, an error body and a request URL
 * in one place. fromThrowable returns an existing ApiException as the same instance, so converting
 * an error twice never nests it; originalResponseBody is left null on every path of fromThrowable.
 */
package co.galvania.android.core.api.apiexception

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import java.io.IOException

/**
 * A failed API call. HTTP and IO failures are network errors; only HTTP ones carry a status code.
 */
class ApiException(
    val internalException: Throwable,
    val isNetworkError: Boolean,
    val httpStatusCode: Int? = null,
    val errorBody: String? = null,
    val requestUrl: String? = null,
    val originalResponseBody: String? = null
) : Exception(internalException.message, internalException) {

    companion object {
        fun fromThrowable(throwable: Throwable): ApiException = when (throwable) {
            is ApiException -> throwable
            is HttpException -> {
                // response() may be null, hence the safe calls; errorBody().string() reads and
                // consumes the OkHttp body, so it can be read only once.
                val response = throwable.response()
                ApiException(
                    internalException = throwable,
                    isNetworkError = true,
                    httpStatusCode = throwable.code(),
                    errorBody = response?.errorBody()?.string(),
                    requestUrl = response?.raw()?.request()?.url()?.toString()
                )
            }
            is IOException -> ApiException(throwable, isNetworkError = true)
            else -> ApiException(throwable, isNetworkError = false)
        }
    }
}

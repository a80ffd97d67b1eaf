// Stand-in for the outside service-provider library's logging service: writes to android.util.Log.
package co.novemberfive.android.serviceprovider.core.logging

import android.util.Log

class LoggingService {
    fun log(tag: Any, message: String) {
        Log.d(tag.javaClass.simpleName, message)
    }

    fun log(tag: Any, exception: Throwable) {
        Log.w(tag.javaClass.simpleName, exception)
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun log(exception: Throwable) {
        Log.w(TAG, exception)
    }

    companion object {
        private const val TAG = "LoggingService"
    }
}

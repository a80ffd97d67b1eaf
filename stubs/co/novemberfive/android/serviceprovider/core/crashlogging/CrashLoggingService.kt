// Stand-in for the outside crash reporter: the report goes to android.util.Log under tag "CrashLogging".
package co.novemberfive.android.serviceprovider.core.crashlogging

import android.util.Log

class CrashLoggingService {
    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    companion object {
        const val TAG = "CrashLogging"
    }
}

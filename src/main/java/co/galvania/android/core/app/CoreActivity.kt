/*
 * Routes activity results to one stored callback and permission answers to PermissionManager's
 * table of waiting requests. The field holds only the callback set most recently, so a later
 * launch replaces an earlier one and every result, whatever its request code, reaches the newest
 * callback.
 */
package co.galvania.android.core.app

import android.app.Activity
import android.content.Intent
import co.galvania.android.core.permission.PermissionManager

/**
 * The app's activity: hands activity results to the callback given with the launch, and
 * permission answers to PermissionManager.
 */
open class CoreActivity : Activity() {
    private var activityResultCallback: ActivityResultCallback? = null

    fun setActivityResultCallback(callback: ActivityResultCallback) {
        activityResultCallback = callback
    }

    /**
     * Stores the callback before launching, so it is already in place when the result comes back.
     */
    fun startActivityForResult(intent: Intent, requestCode: Int, callback: ActivityResultCallback) {
        setActivityResultCallback(callback)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The callback is never cleared here, so it also gets later results and must check
        // requestCode itself.
        activityResultCallback?.result(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the code and grant results go on; PermissionManager finds the waiting action by
        // code.
        PermissionManager.onRequestPermissionsResult(requestCode, grantResults)
    }
}

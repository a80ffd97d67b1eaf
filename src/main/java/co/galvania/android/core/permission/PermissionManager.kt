/*
 * Pairs each permission request with a callback held in a process-wide map under its request code,
 * and runs the callback when CoreActivity relays an all-granted answer. Codes start at 100 and
 * rise by one per request, so waiting requests get distinct codes.
 */
package co.galvania.android.core.permission

import android.content.Context
import android.content.pm.PackageManager
import co.galvania.android.core.extensions.asCoreActivity

class PermissionManager {

    companion object {
        private var nextRequestCode = 100
        private val pendingRequests = mutableMapOf<Int, () -> Unit>()

        fun hasPermission(context: Context, permission: String): Boolean =
            context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED

        // Asks through the app's activity; onGranted runs once the permission is granted.
        fun requestPermission(context: Context, permission: String, onGranted: () -> Unit) {
            // With no CoreActivity from asCoreActivity, nothing is asked and onGranted never runs.
            val activity = context.asCoreActivity() ?: return
            val requestCode = nextRequestCode++
            pendingRequests[requestCode] = onGranted
            activity.requestPermissions(arrayOf(permission), requestCode)
        }

        fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
            // remove makes each callback run at most once; unknown or repeated codes are ignored.
            val onGranted = pendingRequests.remove(requestCode) ?: return
            // An empty result, as when the request is cancelled, counts as denied; the callback is
            // dropped either way.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                onGranted()
            }
        }
    }
}

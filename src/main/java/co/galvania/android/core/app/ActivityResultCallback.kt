/*
 * A single-method interface that CoreActivity forwards each onActivityResult call to.
 */
package co.galvania.android.core.app

import android.content.Intent

interface ActivityResultCallback {
    fun result(requestCode: Int, resultCode: Int, data: Intent?)
}

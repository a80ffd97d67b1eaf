/*
 * Sealed, so a when over it covers Camera, Library, Document and Custom without an else. Only
 * Camera is sure to carry a bitmap; Library's may be null, and Document gives a path instead of a
 * Uri.
 */
package co.galvania.android.core.pickers.mediaPicker.models

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

sealed class SpencerMediaPickerResult {
    class Camera(val intent: Intent, val uri: Uri, val bitmap: Bitmap) : SpencerMediaPickerResult()
    class Library(val intent: Intent, val uri: Uri, val bitmap: Bitmap?) : SpencerMediaPickerResult()
    class Document(val intent: Intent, val path: String) : SpencerMediaPickerResult()
    class Custom(val selectedOptionId: Int) : SpencerMediaPickerResult()
}

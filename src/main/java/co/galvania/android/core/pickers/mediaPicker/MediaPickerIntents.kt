package co.galvania.android.core.pickers.mediaPicker

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import co.galvania.android.core.external.content.ExternalFileProvider
import java.io.File

fun createGalleryIntent() = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

fun createFileBrowserIntent() = Intent(Intent.ACTION_GET_CONTENT).apply {
    type = "*/*"
    addCategory(Intent.CATEGORY_OPENABLE)
}

// A new file in the cache that the camera app writes its photo to.
fun createCaptureImageOutputUri(context: Context): Uri =
    ExternalFileProvider.createSharableUri(context, File.createTempFile("capture", ".jpg", context.cacheDir))

package co.galvania.android.core.external.content

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * Shares the app's cache files with other apps through content Uris.
 */
class ExternalFileProvider : FileProvider() {

    companion object {
        private const val AUTHORITY_SUFFIX = ".fileprovider"

        fun createSharableUri(context: Context, file: File): Uri =
            getUriForFile(context, context.packageName + AUTHORITY_SUFFIX, file)

        // Copies the file into the cache and returns the copy's shareable Uri.
        fun copyFileToContent(context: Context, path: String): Uri {
            val source = File(path)
            val copy = File(context.cacheDir, source.name)
            source.copyTo(copy, overwrite = true)
            return createSharableUri(context, copy)
        }
    }
}

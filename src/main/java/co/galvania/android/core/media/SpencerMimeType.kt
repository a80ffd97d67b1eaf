/*
 * Maps MIME types and file extensions to display data for media. parseMimeType splits a full MIME
 * type into an uppercased subtype label and a drawable icon resource. resolveFromUri asks the
 * content resolver for a URI's MIME type, converts it to an extension with the platform
 * MimeTypeMap, then looks it up in the fixed extension table, so only listed types come back.
 * isMicrosoftType checks a type against the six Office types.
 */
package co.galvania.android.core.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import co.novemberfive.android.spencer.core.R
import java.util.Locale

object SpencerMimeType {

    const val IMAGE = "image"

    private const val VIDEO = "video"
    private const val IMAGE_PNG = "image/png"
    private const val IMAGE_JPEG = "image/jpeg"
    private const val IMAGE_GIF = "image/gif"

    private const val MS_WORD = "application/msword"
    private const val MS_EXCEL = "application/vnd.ms-excel"
    private const val MS_POWERPOINT = "application/vnd.ms-powerpoint"
    private const val OPEN_DOCUMENT = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
    private const val OPEN_SPREADSHEET = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
    private const val OPEN_PRESENTATION = "application/vnd.openxmlformats-officedocument.presentationml.presentation"
    private const val PDF = "application/pdf"
    private const val CSV = "text/csv"
    private const val TXT = "text/plain"
    private const val TEXT = "text"
    private const val APPLICATION = "application"

    private val extensions = mapOf(
        Pair("png", IMAGE_PNG),
        Pair("jpg", IMAGE_JPEG),
        Pair("jpeg", IMAGE_JPEG),
        Pair("doc", MS_WORD),
        Pair("docx", OPEN_DOCUMENT),
        Pair("xls", MS_EXCEL),
        Pair("xlsx", OPEN_SPREADSHEET),
        Pair("pdf", PDF),
        Pair("ppt", MS_POWERPOINT),
        Pair("pptx", OPEN_PRESENTATION),
        Pair("pps", MS_POWERPOINT),
        Pair("gif", IMAGE_GIF),
        Pair("txt", TXT),
        Pair("csv", CSV)
    )

    fun parseMimeType(mimeType: String): Pair<String, Int> {
        // The text after the first slash, uppercased with the default locale: "application/pdf"
        // gives "PDF", and a value without a slash gives "".
        val extension = mimeType.split("/").getOrNull(1)?.uppercase(Locale.getDefault()) ?: ""
        val icon = when {
            // This check sits before the "image" prefix check, which would otherwise give GIFs the
            // generic image icon.
            mimeType == IMAGE_GIF -> R.drawable.ico_gif
            mimeType.startsWith(IMAGE) -> R.drawable.ico_image
            mimeType.startsWith(VIDEO) -> R.drawable.ico_movie
            mimeType == PDF -> R.drawable.ico_pdf
            mimeType == MS_WORD || mimeType == OPEN_DOCUMENT -> R.drawable.ico_ms_word
            mimeType == MS_EXCEL || mimeType == OPEN_SPREADSHEET -> R.drawable.ico_ms_excel
            mimeType == MS_POWERPOINT || mimeType == OPEN_PRESENTATION -> R.drawable.ico_ms_powerpoint
            else -> R.drawable.ico_document
        }
        return Pair(extension, icon)
    }

    /**
     * Lookup is exact and case-sensitive, so "JPG" or any unlisted extension returns null.
     */
    fun resolveFromExtension(extension: String): String? = extensions[extension]

    fun resolveFromUri(context: Context?, filePath: Uri): String? {
        // A null context gives null, not an exception.
        return context?.contentResolver?.let { contentResolver ->
            val mime = MimeTypeMap.getSingleton()
            // Null when the resolver reports no type, MimeTypeMap knows no extension for it, or
            // that extension is missing from the table.
            mime.getExtensionFromMimeType(contentResolver.getType(filePath))?.let(this::resolveFromExtension)
        }
    }

    fun isMicrosoftType(mimeType: String?): Boolean {
        return when (mimeType) {
            MS_WORD,
            MS_EXCEL,
            MS_POWERPOINT,
            OPEN_DOCUMENT,
            OPEN_SPREADSHEET,
            OPEN_PRESENTATION -> true
            else -> false
        }
    }
}

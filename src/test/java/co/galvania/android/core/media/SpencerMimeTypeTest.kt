/*
 * Checks SpencerMimeType under Robolectric, which supplies the app's resources and file provider.
 * parseMimeType gives an upper-cased extension and an icon drawable, and isMicrosoftType flags
 * Office types. resolveFromExtension and resolveFromUri map names back to mime types, giving null
 * where none is known.
 */
package co.galvania.android.core.media

import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SpencerMimeTypeTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun mimeTypesGiveExtensionIconAndMicrosoftFlag() {
        // mime type -> extension, icon drawable, Microsoft type
        val cases = listOf(
            "image/gif" to "GIF ico_gif false",
            "image/png" to "PNG ico_image false",
            "video/mp4" to "MP4 ico_movie false",
            "application/pdf" to "PDF ico_pdf false",
            "application/msword" to "MSWORD ico_ms_word true",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document" to
                "VND.OPENXMLFORMATS-OFFICEDOCUMENT.WORDPROCESSINGML.DOCUMENT ico_ms_word true",
            "application/vnd.ms-excel" to "VND.MS-EXCEL ico_ms_excel true",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" to
                "VND.OPENXMLFORMATS-OFFICEDOCUMENT.SPREADSHEETML.SHEET ico_ms_excel true",
            "application/vnd.ms-powerpoint" to "VND.MS-POWERPOINT ico_ms_powerpoint true",
            "application/vnd.openxmlformats-officedocument.presentationml.presentation" to
                "VND.OPENXMLFORMATS-OFFICEDOCUMENT.PRESENTATIONML.PRESENTATION ico_ms_powerpoint true",
            "text/plain" to "PLAIN ico_document false",
            "application/msword; charset=binary" to "MSWORD; CHARSET=BINARY ico_document false",
            "unknown" to " ico_document false"
        )
        // The extension is everything after the slash, upper-cased and with parameters kept. So
        // "application/msword; charset=binary" gives "MSWORD; CHARSET=BINARY", gets the plain
        // document icon and is not counted as Microsoft. "unknown" has no slash and gives an empty
        // extension.
        cases.forEach { (mimeType, expected) ->
            val (extension, icon) = SpencerMimeType.parseMimeType(mimeType)
            // getResourceEntryName turns the icon id into its drawable name, and the mime type
            // serves as the failure message.
            assertEquals(mimeType, expected,
                "$extension ${app.resources.getResourceEntryName(icon)} ${SpencerMimeType.isMicrosoftType(mimeType)}")
        }
    }

    @Test
    fun typesResolveFromExtensionsAndContentUris() {
        // Upper-case "PNG" gives null, as does "zip".
        assertEquals(listOf("image/jpeg", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", null, null),
            listOf("jpeg", "docx", "PNG", "zip").map(SpencerMimeType::resolveFromExtension))

        // content Uris of the app's ExternalFileProvider, which types them by their extension
        val uris = listOf("report.pdf", "sheet.xlsx", "archive.zip")
            .map { Uri.parse("content://${app.packageName}.fileprovider/cache/$it") }
        // The provider types each Uri by its file extension, and ".zip" gets no type.
        assertEquals(listOf("application/pdf", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", null),
            uris.map { SpencerMimeType.resolveFromUri(app, it) })
        // A null Context gives null, even for a Uri that resolves when a Context is given.
        assertEquals(null, SpencerMimeType.resolveFromUri(null, uris[0]))
    }
}

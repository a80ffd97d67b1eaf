/*
 * Checks three Android extensions under Robolectric. Fragment.withArgs fills the arguments and
 * returns the same fragment. Uri.toBitmap decodes both file and content Uris and closes the
 * content stream. formattedRoute drops the scheme part of an app Uri.
 */
package co.galvania.android.core.extensions

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileInputStream

@RunWith(RobolectricTestRunner::class)
class AndroidExtensionsTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun argumentsBitmapAndRouteAreMade() {
        val fragment = Fragment()
        assertSame(fragment, fragment.withArgs { putString("id", "42") })
        assertEquals("42", fragment.arguments!!.getString("id"))

        val png = File(app.cacheDir, "image.png")
        // A 30x10 PNG in the cache folder gives a known size to check each decode against.
        png.outputStream().use { Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bitmap = Uri.fromFile(png).toBitmap(app)!!
        assertEquals(listOf(30, 10), listOf(bitmap.width, bitmap.height))
        // the stream that the bitmap is read from is closed
        var closed = false
        val content = Uri.parse("content://images/1")
        // The content resolver shadow serves this stream for the Uri, and the subclass records
        // when it is closed.
        shadowOf(app.contentResolver).registerInputStream(content, object : FileInputStream(png) {
            override fun close() { closed = true; super.close() }
        })
        assertEquals(30, content.toBitmap(app)!!.width)
        assertTrue(closed)

        assertEquals("news/42", Uri.parse("app://news/42").formattedRoute)
    }
}

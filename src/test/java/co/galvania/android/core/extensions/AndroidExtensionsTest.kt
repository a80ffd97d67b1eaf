package co.galvania.android.core.extensions

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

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
        png.outputStream().use { Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val bitmap = Uri.fromFile(png).toBitmap(app)!!
        assertEquals(listOf(30, 10), listOf(bitmap.width, bitmap.height))

        assertEquals("news/42", Uri.parse("app://news/42").formattedRoute)
    }
}

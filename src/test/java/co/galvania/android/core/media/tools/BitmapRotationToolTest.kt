/*
 * Checks BitmapRotationTool under Robolectric. rotateAndCrop reads an image Uri, turns it upright
 * by its EXIF orientation, and, when a limit is given, samples it down, cuts a centred square and
 * scales that square to the limit if it is larger. writeToFile, encode and decode must round-trip
 * a bitmap, and an unreadable Uri gives null.
 */
package co.galvania.android.core.media.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BitmapRotationToolTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() {
        stopKoin()
    }

    // a JPEG with the EXIF orientation tag set as given
    private fun jpeg(width: Int, height: Int, orientation: Int): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Each case gets its own file name from its size and orientation, so cases don't overwrite
        // each other's photo.
        val file = BitmapRotationTool.writeToFile(File(app.cacheDir, "photo$width-$height-$orientation.jpg"), bitmap)
        // saveAttributes rewrites the file with the tag; setAttribute alone changes only the
        // in-memory copy.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, orientation.toString()); saveAttributes() }
        return Uri.fromFile(file)
    }

    private fun Bitmap.size() = "${width}x$height"

    @Test
    fun photoTakenSidewaysComesBackUpright() {
        val bitmap = BitmapRotationTool.rotateAndCrop(app, jpeg(40, 20, ExifInterface.ORIENTATION_ROTATE_90))!!
        // An EXIF rotate-90 tag swaps the sides, so 40x20 comes back as 20x40.
        assertEquals("20x40", bitmap.size())
    }

    @Test
    fun rotationDownSamplingAndSquareCrop() {
        // width, height, max dimension, EXIF orientation -> size
        listOf(
            listOf(40, 20, null, ExifInterface.ORIENTATION_ROTATE_270, "20x40"),
            listOf(40, 20, null, ExifInterface.ORIENTATION_TRANSPOSE, "40x20"),
            // sampled by 2 to 180x90, then the middle 90x90
            listOf(360, 180, 100, ExifInterface.ORIENTATION_NORMAL, "90x90"),
            listOf(180, 360, 100, ExifInterface.ORIENTATION_ROTATE_90, "90x90"),
            listOf(400, 200, 100, ExifInterface.ORIENTATION_NORMAL, "100x100"),
            listOf(50, 50, 100, ExifInterface.ORIENTATION_NORMAL, "50x50")
        ).forEach { (w, h, max, orientation, expected) ->
            val bitmap = BitmapRotationTool.rotateAndCrop(app, jpeg(w as Int, h as Int, orientation as Int), max as Int?)!!
            assertEquals("$w $h $max $expected", "$w $h $max ${bitmap.size()}")
        }
    }

    @Test
    fun shortSideAboveTheLimitIsScaledFromTheCentredSquare() {
        // 200x150 is not sampled; its centred 150x150 square, red at the bottom right, becomes 100x100
        val png = File(app.cacheDir, "wide.png")
        png.outputStream().use {
            Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).apply {
                eraseColor(Color.WHITE)
                for (x in 150 until 175) for (y in 125 until 150) setPixel(x, y, Color.RED)
            }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val bitmap = BitmapRotationTool.rotateAndCrop(app, Uri.fromFile(png), 100)!!
        assertEquals("100x100", bitmap.size())
        // The centred square spans x 25 to 175, so the red block fills its bottom-right 25x25
        // corner. Scaled by 100/150, that corner covers about 83 to 100, which includes (95, 95).
        assertEquals(Color.RED, bitmap.getPixel(95, 95))
    }

    @Test
    fun writtenAndEncodedBitmapsComeBack() {
        val bitmap = BitmapFactory.decodeFile(jpeg(30, 10, ExifInterface.ORIENTATION_NORMAL).path)
        val file = BitmapRotationTool.writeToFile(File(app.cacheDir, "out.jpg"), bitmap)
        // FF D8 is the JPEG start-of-image marker, so writeToFile writes a JPEG.
        assertEquals(listOf(0xFF, 0xD8), file.readBytes().take(2).map { it.toInt() and 0xFF })
        assertEquals("30x10", BitmapFactory.decodeFile(file.path).size())
        val encoded = BitmapRotationTool.encode(bitmap)
        assertEquals("30x10", BitmapRotationTool.decode(encoded).size())
        // decode accepts the Base64 text both bare and behind a data URI prefix.
        assertEquals("30x10", BitmapRotationTool.decode("data:image/jpeg;base64,$encoded").size())
    }

    @Test
    fun unreadableUriGivesNullAndALogLine() {
        assertNull(BitmapRotationTool.rotateAndCrop(app, null))
        assertNull(BitmapRotationTool.rotateAndCrop(app, Uri.fromFile(File(app.cacheDir, "missing.jpg"))))
        // Exactly one log line follows both calls, so the null Uri returned null without logging,
        // and the missing file logged its FileNotFoundException.
        assertTrue(ShadowLog.getLogsForTag("LoggingService").single().throwable is java.io.FileNotFoundException)
    }
}

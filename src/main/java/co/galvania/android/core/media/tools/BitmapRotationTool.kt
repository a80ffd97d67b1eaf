package co.galvania.android.core.media.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import androidx.exifinterface.media.ExifInterface
import co.novemberfive.android.serviceprovider.core.ServiceProvider
import co.novemberfive.android.serviceprovider.core.logging.LoggingService
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlin.math.max
import kotlin.math.min

@Suppress("BlockingMethodInNonBlockingContext")
object BitmapRotationTool {

    @JvmStatic
    fun writeToFile(file: File, bitmap: Bitmap): File {
        // write image file to storage
        val bos = BufferedOutputStream(FileOutputStream(file))
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        bos.flush()
        bos.close()
        return file
    }

    @JvmStatic
    @JvmOverloads
    fun rotateAndCrop(context: Context, uri: Uri?, maxDimension: Int? = null): Bitmap? {
        uri ?: return null
        try {
            // ExifInterface reads past the image header, so the bounds are decoded from a stream of their own.
            val deg = (context.contentResolver.openInputStream(uri) ?: throw NullPointerException()).use { getDegreesFromExif(it) }
            val boundsStream = context.contentResolver.openInputStream(uri) ?: throw NullPointerException()
            val bitmapOptions = BitmapFactory.Options()
            bitmapOptions.inJustDecodeBounds = true
            boundsStream.use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
            bitmapOptions.inSampleSize = calculateInSampleSize(bitmapOptions.outHeight, bitmapOptions.outWidth, maxDimension)
            bitmapOptions.inJustDecodeBounds = false
            // A fresh stream is opened for the full decode because the earlier ones have already been
            // read for EXIF and bounds.
            val inputStream = context.contentResolver.openInputStream(uri) ?: throw NullPointerException()
            var bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, bitmapOptions) }
            // Cropping runs before rotation, so the rotation is applied to the square crop.
            maxDimension?.let { bitmap = cropAndResizeBitmap(bitmap, it) }
            if (bitmap != null && deg > 0) {
                bitmap = rotateBitmap(bitmap!!, deg.toFloat())
            }
            return bitmap
        } catch (e: Exception) {
            // Any failure, including a stream that could not be opened, is logged and turned into
            // null.
            ServiceProvider[LoggingService::class.java].log(e)
            return null
        }
    }

    private fun cropAndResizeBitmap(srcBitmap: Bitmap?, maxDimension: Int): Bitmap? {
        srcBitmap ?: return null
        // The centred square of the short side is cut, then scaled down to the smaller of
        // maxDimension and the short side. For example, 1000x2000 with a limit of 1000 gives 1000
        // at a y offset of 500.
        val side = min(srcBitmap.height, srcBitmap.width)
        val size = min(maxDimension, side)
        val dstBitmap = when {
            // An image that is already square and below the limit is copied as immutable, not
            // cropped.
            max(srcBitmap.height, srcBitmap.width) < maxDimension && srcBitmap.height == srcBitmap.width -> srcBitmap.copy(srcBitmap.config, false)
            srcBitmap.height > srcBitmap.width -> Bitmap.createBitmap(srcBitmap, 0, (srcBitmap.height - srcBitmap.width) / 2, side, side)
            srcBitmap.width > srcBitmap.height -> Bitmap.createBitmap(srcBitmap, (srcBitmap.width - srcBitmap.height) / 2, 0, side, side)
            else -> Bitmap.createBitmap(srcBitmap, 0, 0, side, side)
        }
        return if (side > size) Bitmap.createScaledBitmap(dstBitmap, size, size, true) else dstBitmap
    }

    /**
     * For example, 4000x3000 with maxSize 1000: the loop goes 1, 2, 4 (3000/4 = 750 < 1000). Since
     * 750 < 800, the result is halved to 2, giving a short side of 1500. With a null maxSize the
     * result is 1.
     */
    private fun calculateInSampleSize(height: Int, width: Int, maxSize: Int?): Int {
        var inSampleSize = 1
        // double the sample size until the smaller side drops below maxSize
        if (maxSize != null && max(height, width) > maxSize) {
            while (min(height, width) / inSampleSize >= maxSize) {
                inSampleSize *= 2
            }
        }

        if (maxSize != null && min(height, width) / inSampleSize < maxSize * 0.8) {
            inSampleSize /= 2
        }
        return inSampleSize
    }

    @JvmStatic
    fun encode(bitmap: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        return Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT)
    }

    @JvmStatic
    fun decode(data: String): Bitmap {
        // Only the text after the last comma is decoded, so a "data:...;base64," prefix is dropped
        // and plain Base64 passes through unchanged.
        val encodedImage = data.split(",").dropLastWhile { it.isEmpty() }
        val decodedString = Base64.decode(encodedImage.last(), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
    }

    private fun getDegreesFromExif(inputStream: InputStream): Int {
        val exifInterface = ExifInterface(inputStream)
        // Only the pure rotations are mapped. Flipped or transposed orientations give 0, so no
        // rotation is applied.
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    }

    private fun rotateBitmap(srcBitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // create a new bitmap from the original using the matrix to transform the result
        val result = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.width, srcBitmap.height, matrix, true)
        // The source is recycled, so callers must not use the bitmap they passed in after this
        // call.
        srcBitmap.recycle()
        return result
    }

}

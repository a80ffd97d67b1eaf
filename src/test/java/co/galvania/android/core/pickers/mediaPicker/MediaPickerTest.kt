/*
 * Exercises MediaPicker's bottom sheet on a resumed CoreActivity under Robolectric. Each test gets
 * a new picker that is already shown and bound to a title, the camera, library and document
 * options, and one custom row with id 7; its results land in results. pick clicks a row, runs the
 * main looper and returns the intent that was started. The tests answer that intent through the
 * activity shadow and check the typed SpencerMediaPickerResult, including copies written to the
 * cache folder through the app's FileProvider, whose roots each test resets first.
 */
package co.galvania.android.core.pickers.mediaPicker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import co.galvania.android.core.app.CoreActivity
import co.galvania.android.core.componentsv2.listcell.basic.ListCellBasicView
import co.galvania.android.core.pickers.mediaPicker.MediaPickerOption.CAMERA
import co.galvania.android.core.pickers.mediaPicker.MediaPickerOption.CUSTOM
import co.galvania.android.core.pickers.mediaPicker.MediaPickerOption.DOCUMENT
import co.galvania.android.core.pickers.mediaPicker.MediaPickerOption.LIBRARY
import co.galvania.android.core.pickers.mediaPicker.models.MediaPickerOptionModel
import co.galvania.android.core.pickers.mediaPicker.models.SpencerMediaPickerResult
import co.novemberfive.android.spencer.core.R
import droidninja.filepicker.FilePickerActivity
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {
    /**
     * setup() takes the activity through create, start and resume before the picker is shown from
     * it.
     */
    private val activity = Robolectric.buildActivity(CoreActivity::class.java).setup().get()
    private val results = mutableListOf<SpencerMediaPickerResult>()
    /**
     * The rows come in this order: the three bound options, then the appended custom row.
     */
    private val picker = MediaPicker(activity).bind("Add a file", listOf(CAMERA, LIBRARY, DOCUMENT))
        .append(MediaPickerOptionModel(textString = "Scan", icon = R.drawable.ico_gif, mediaPickerOption = CUSTOM, id = 7))
        .onMediaResultReceived { results += it }
        .apply { show() }

    @Before
    fun freshFileProviderRoots() {
        // FileProvider keeps its roots in a static cache, but Robolectric gives each test a new data folder
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        // Re-attaching the provider info makes FileProvider read its paths again into the emptied
        // cache, against this test's folders.
        val authority = activity.packageName + ".fileprovider"
        activity.contentResolver.acquireContentProviderClient(authority)!!.run {
            localContentProvider!!.attachInfo(activity, activity.packageManager.resolveContentProvider(authority, PackageManager.GET_META_DATA))
            close()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun rows() = picker.findViewById<ViewGroup>(R.id.bottomSheetOptionsContainer)!!
        .let { c -> (0 until c.childCount).map { c.getChildAt(it) as ListCellBasicView } }

    // Clicks the option's row and returns the intent it started.
    private fun pick(option: MediaPickerOption): Intent? {
        // Rows are indexed by the option's ordinal, which matches their order only while
        // MediaPickerOption declares CAMERA, LIBRARY, DOCUMENT and CUSTOM as its first four
        // values, in that order.
        rows()[option.ordinal].performClick()
        // Work that the click posts runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the next recorded start for result, or null when nothing was started.
        return shadowOf(activity).nextStartedActivityForResult?.intent
    }

    /**
     * Granting up front lets the library and document options start their screens without a
     * permission request.
     */
    private fun grant(vararg permissions: String) = shadowOf(activity.application).grantPermissions(*permissions)

    @Test
    fun showsTitleAndOptionRowsAndDeliversCustomOption() {
        assertEquals("Add a file", picker.findViewById<TextView>(R.id.bottomSheetTitleText)!!.text)
        assertEquals(
            listOf("Take a photo" to R.drawable.ico_camera, "Choose from library" to R.drawable.ico_image,
                "Choose a document" to R.drawable.ico_document, "Scan" to R.drawable.ico_gif),
            rows().map {
                it.findViewById<TextView>(R.id.listCellBasicText).text.toString() to
                    shadowOf(it.findViewById<ImageView>(R.id.listCellBasicIcon).drawable).createdFromResId
            })

        // The custom row starts nothing; it hands back its id and closes the sheet.
        assertEquals(null, pick(CUSTOM))
        assertEquals(7, (results.single() as SpencerMediaPickerResult.Custom).selectedOptionId)
        assertTrue(!picker.isShowing)
    }

    @Test
    fun textOnlyRowsLeaveTheIconsOfLaterPickers() {
        // Returns the first row's icon resource, or null when the icon is not visible.
        val icon = { picker: MediaPicker -> picker.findViewById<ViewGroup>(R.id.bottomSheetOptionsContainer)!!.getChildAt(0)
            .findViewById<ImageView>(R.id.listCellBasicIcon).run { if (visibility == View.VISIBLE) shadowOf(drawable).createdFromResId else null } }
        assertEquals(null, icon(MediaPicker(activity).bind(optionsConfig = listOf(CAMERA), onlyText = true)))
        // A later picker bound without onlyText shows the camera icon again, so onlyText affects
        // only its own picker.
        assertEquals(R.drawable.ico_camera, icon(MediaPicker(activity).bind(optionsConfig = listOf(CAMERA))))
    }

    @Test
    fun cameraAsksForPermissionThenDeliversRotatedPhotoCopiedToCache() {
        // Robolectric records the permission request as a started activity; nothing else starts
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, pick(CAMERA)!!.action)
        // Only the permission request was recorded; the capture waits for the grant.
        assertEquals(null, shadowOf(activity).nextStartedActivityForResult)
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        grant(Manifest.permission.CAMERA)
        // A result of 0, PERMISSION_GRANTED, for the camera lets the picker go on to the capture.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(0))
        shadowOf(Looper.getMainLooper()).idle()
        val capture = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!

        // The camera app writes a 40x20 JPEG whose EXIF says "rotate 90"
        val photo = File(activity.filesDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()); saveAttributes() }
        activity.contentResolver.openOutputStream(output)!!.use { photo.inputStream().copyTo(it) }
        // The result intent carries no data, so the picker must read the photo from the output Uri
        // it chose.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null)

        val result = results.single() as SpencerMediaPickerResult.Camera
        // The 40x20 photo comes back as 20x40, turned upright by its EXIF tag.
        assertEquals(20 to 40, result.bitmap.width to result.bitmap.height)
        // The delivered Uri shares the output Uri's authority and is also put in the intent under
        // RESULT_IMAGE_PATH.
        assertEquals(output.authority, result.uri.authority)
        assertEquals(result.uri.toString(), result.intent.getStringExtra(MediaPicker.RESULT_IMAGE_PATH))
        // A non-empty copy, named by the Uri's last path segment, sits in the cache folder.
        assertTrue(File(activity.cacheDir, result.uri.lastPathSegment!!).length() > 0)
    }

    @Test
    fun libraryDeliversPickedImageAndNothingWhenCancelled() {
        grant(Manifest.permission.READ_EXTERNAL_STORAGE)
        val gallery = pick(LIBRARY)!!
        assertEquals(Intent.ACTION_PICK, gallery.action)
        // A cancelled pick delivers nothing.
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_CANCELED, null)
        assertEquals(0, results.size)

        val image = File(activity.cacheDir, "image.png")
        image.outputStream().use { Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(image)
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(uri))

        val result = results.single() as SpencerMediaPickerResult.Library
        assertEquals(uri, result.uri)
        // The picked Uri is returned and also decoded at its 30x10 size.
        assertEquals(30 to 10, result.bitmap!!.width to result.bitmap!!.height)
    }

    @Test
    fun documentOpensFilePickerAndDeliversPathWithCopiedContent() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The test expects this file to be the first entry the file picker lists.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).apply { mkdirs() }, "offer.pdf")
        file.writeText("%PDF offer")
        val started = pick(DOCUMENT)!!
        assertEquals(FilePickerActivity::class.java.name, started.component!!.className)

        // Runs the real picker screen with the started intent, then clicks its first entry.
        val filePicker = Robolectric.buildActivity(FilePickerActivity::class.java, started).setup().get()
        val list = filePicker.findViewById<ListView>(android.R.id.list)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        // The picker's own result code and intent are handed back to the activity as the answer.
        shadowOf(activity).receiveResult(started, shadowOf(filePicker).resultCode, shadowOf(filePicker).resultIntent)

        val result = results.single() as SpencerMediaPickerResult.Document
        // The result keeps the original path, and under RESULT_IMAGE_PATH it holds the Uri of a
        // cache copy with the same content and name.
        assertEquals(file.path, result.path)
        val copy = Uri.parse(result.intent.getStringExtra(MediaPicker.RESULT_IMAGE_PATH))
        assertEquals("%PDF offer", activity.contentResolver.openInputStream(copy)!!.reader().readText())
        assertTrue(File(activity.cacheDir, "offer.pdf").exists())
    }
}

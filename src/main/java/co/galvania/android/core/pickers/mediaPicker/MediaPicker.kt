/*
 * A bottom-sheet dialog lists media sources (camera, photo library, document picker or
 * caller-defined custom entries) and turns the user's choice into a SpencerMediaPickerResult
 * passed to onMediaResultReceived. bind and append inflate one list cell per option. Tapping a
 * cell hides the sheet, asks for the option's permission when it is missing, then starts the
 * matching activity through the hosting core activity with request code 70. A camera image is
 * rotated and cropped, saved as a jpg in the cache directory and exposed through a sharable URI;
 * library and document picks pass on the chosen URI or path. Rows are added and activities started
 * only when the context resolves through asCoreActivity.
 */
package co.galvania.android.core.pickers.mediaPicker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import co.novemberfive.android.kotlin.onClick
import co.novemberfive.android.spencer.core.R
import co.galvania.android.core.app.ActivityResultCallback
import co.galvania.android.core.componentsv2.listcell.basic.ListCellBasicModel
import co.galvania.android.core.componentsv2.listcell.basic.ListCellBasicView
import co.galvania.android.core.extensions.asCoreActivity
import co.galvania.android.core.extensions.toBitmap
import co.galvania.android.core.external.content.ExternalFileProvider
import co.galvania.android.core.media.tools.BitmapRotationTool
import co.galvania.android.core.permission.PermissionManager
import co.galvania.android.core.pickers.mediaPicker.models.MediaPickerOptionModel
import co.galvania.android.core.pickers.mediaPicker.models.SpencerMediaPickerResult
import co.galvania.android.core.rx.safeDispose
import co.galvania.android.core.view.ImageView.ImageViewSource
import com.google.android.material.bottomsheet.BottomSheetDialog
import droidninja.filepicker.FilePickerBuilder
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import kotlinx.android.synthetic.main.bottom_sheet_content_view.*
import org.joda.time.DateTime

class MediaPicker
@JvmOverloads constructor(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme) {

    // region Properties

    private val compositeDisposable = CompositeDisposable()
    // Receives every result the picker produces; the default does nothing, so results are dropped
    // until a handler is set here or through onMediaResultReceived(...).
    var onMediaResultReceived: (mediaPickerResult: SpencerMediaPickerResult) -> Unit =
        {}
    // EXTRA_OUTPUT makes the camera app write the full image to captureImageOutputUri instead of
    // returning it in the result data, which is why the CAMERA handler reads that URI. The grant
    // flags let the camera app write to it.
    private val cameraIntent by lazy {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            putExtra(MediaStore.EXTRA_OUTPUT, captureImageOutputUri)
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
        }
    }
    private val galleryIntent by lazy { createGalleryIntent() }
    private val fileBrowserIntent by lazy { createFileBrowserIntent() }
    // Lazy, so every capture this dialog starts uses the same output URI; the CAMERA handler
    // copies each result into a new cache file.
    private val captureImageOutputUri by lazy {
        createCaptureImageOutputUri(context)
    }

    // endregion

    companion object {

        /**
         * Used both for camera or library launches and for the document file picker.
         */
        const val MEDIA_PICKER_REQUEST_CODE = 70
        const val RESULT_CUSTOM_TITLE = "title"
        /**
         * The key of the "path" extra that every result handler builds.
         */
        const val RESULT_IMAGE_PATH = "path"

        /**
         * Template models shared by every picker instance; bind copies an entry before changing
         * its icon or click handler. CUSTOM has no entry, so it can only be added through append.
         */
        val mediaPickerOptionsList: Map<MediaPickerOption, MediaPickerOptionModel> =
            hashMapOf(
                MediaPickerOption.CAMERA to MediaPickerOptionModel(
                    textResource = R.string.core_media_picker_camera,
                    icon = R.drawable.ico_camera,
                    mediaPickerOption = MediaPickerOption.CAMERA,
                    requiredPermissionId = Manifest.permission.CAMERA
                ),
                MediaPickerOption.LIBRARY to MediaPickerOptionModel(
                    textResource = R.string.core_media_picker_library,
                    icon = R.drawable.ico_image,
                    mediaPickerOption = MediaPickerOption.LIBRARY,
                    requiredPermissionId = Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                MediaPickerOption.DOCUMENT to MediaPickerOptionModel(
                    textResource = R.string.core_media_picker_document,
                    mediaPickerOption = MediaPickerOption.DOCUMENT,
                    icon = R.drawable.ico_document,
                    requiredPermissionId = Manifest.permission.WRITE_EXTERNAL_STORAGE
                ))

        /**
         * Current epoch milliseconds as text, giving file names such as "img" + millis + ".jpg".
         */
        private fun generateImageName(): String {
            return "${DateTime.now().millis}"
        }
    }

    // region Destruction

    override fun onDetachedFromWindow() {
        // Disposed before super so the dialog's subscriptions end while it is still detaching.
        compositeDisposable.safeDispose()
        super.onDetachedFromWindow()
    }

    // endregion

    // region Binding

    fun onMediaResultReceived(onReceived: (mediaPickerResult: SpencerMediaPickerResult) -> Unit): MediaPicker {
        // Returns this so the handler can be chained with bind and append.
        this.onMediaResultReceived = onReceived
        return this
    }

    // setContentView replaces the whole content, so calling bind again drops rows added by earlier
    // bind or append calls. An empty optionsConfig gives a sheet with only the optional title.
    fun bind(
        title: String? = null,
        optionsConfig: List<MediaPickerOption> = listOf(),
        onlyText: Boolean = false
    ): MediaPicker {
        setContentView(
            LayoutInflater.from(context).inflate(R.layout.bottom_sheet_content_view, null)
        )
        // The title view is shown only when a title is given; otherwise it keeps the layout's own
        // visibility.
        title?.let {
            bottomSheetTitleText?.text = title
            bottomSheetTitleText?.visibility = View.VISIBLE
        }

        // Rows follow the order of optionsConfig, not the map's order, and a repeated option adds
        // a repeated row. An option with no template, such as CUSTOM, is skipped.
        optionsConfig.forEach { option ->
            // Each picker changes its own copy, so the shared companion models keep their icons and
            // hold no handler of a picker.
            mediaPickerOptionsList[option]?.copy()?.apply {
                // Clearing the icon on the copy makes the cell model below get a null icon,
                // leaving a text-only row.
                if (onlyText) {
                    icon = null
                }
                // The same hide-then-invoke action is stored on the model and also attached to the
                // row's own click listener below.
                onClick = {
                    hide()
                    invokeMediaPickerOptionModel(this)
                }
                // textString takes precedence, then textResource; with neither, the row shows an
                // empty string.
                val optionText = textString ?: if (textResource != null) {
                    context.getString(textResource)
                } else {
                    ""
                }

                // The cell is inflated without a parent; if the inflated view is not a
                // ListCellBasicView, no row is added.
                context.asCoreActivity()?.layoutInflater?.inflate(
                    R.layout.componentv2_listcell_basic,
                    null
                )?.let { view ->
                    (view as? ListCellBasicView)?.let { listCell ->
                        val icon = this.icon?.let { itemIcon ->
                            ImageViewSource.icon(itemIcon)
                        }

                        listCell.bind(
                            model = ListCellBasicModel(
                                text = optionText,
                                icon = icon
                            ),
                            backgroundColor = 0
                        )
                        // bottomSheetOptionsContainer comes from the layout set by setContentView
                        // in bind, so append only works after bind.
                        bottomSheetOptionsContainer.addView(listCell)
                        listCell.onClick {
                            hide()
                            invokeMediaPickerOptionModel(this@apply)
                        }
                    }
                }
            }
        }

        return this
    }

    // Appends rows after any existing ones, in list order.
    fun append(options: List<MediaPickerOptionModel>): MediaPicker {
        options.forEach {
            append(it)
        }

        return this
    }

    // Unlike bind, this uses the caller's model itself and overwrites its onClick, so a model
    // passed to several pickers ends up invoking the last one.
    fun append(mediaPickerOptionModel: MediaPickerOptionModel): MediaPicker {
        mediaPickerOptionModel.onClick = {
            hide()
            invokeMediaPickerOptionModel(mediaPickerOptionModel)
        }

        // Same text rule as in bind: textString, then textResource, else empty.
        val optionText = mediaPickerOptionModel.textString ?: if (mediaPickerOptionModel.textResource != null) {
            context.getString(mediaPickerOptionModel.textResource)
        } else {
            ""
        }

        context.asCoreActivity()?.layoutInflater?.inflate(
            R.layout.componentv2_listcell_basic,
            null
        )?.let { view ->
            (view as? ListCellBasicView)?.let { listCell ->
                val icon = mediaPickerOptionModel.icon?.let { itemIcon ->
                    ImageViewSource.icon(itemIcon)
                }

                listCell.bind(
                    model = ListCellBasicModel(
                        text = optionText,
                        icon = icon
                    ),
                    backgroundColor = 0
                )
                bottomSheetOptionsContainer.addView(listCell)
                listCell.onClick {
                    hide()
                    invokeMediaPickerOptionModel(mediaPickerOptionModel)
                }
            }
        }

        return this
    }

    // endregion

    // region Callbacks

    private fun invokeMediaPickerOptionModel(mediaPickerOptionModel: MediaPickerOptionModel) {
        // A null requiredPermissionId skips the check. When the permission is missing, the request
        // runs on the UI thread and, from its callback, runs the picker action.
        if (mediaPickerOptionModel.requiredPermissionId != null && !PermissionManager.hasPermission(
                context, mediaPickerOptionModel.requiredPermissionId
            )
        ) {
            context.asCoreActivity()?.apply {
                runOnUiThread {
                    // Ask for the missing permission before running the picker action
                    PermissionManager.requestPermission(
                        context,
                        mediaPickerOptionModel.requiredPermissionId
                    ) {
                        getPickerAction(mediaPickerOptionModel)
                    }
                }
            }
        } else {
            getPickerAction(mediaPickerOptionModel)
        }
    }

    private fun getPickerAction(mediaPickerOptionModel: MediaPickerOptionModel) {
        // Only CAMERA and LIBRARY start an activity here; DOCUMENT and CUSTOM yield null and are
        // handled by the second when below.
        val intent = when (mediaPickerOptionModel.mediaPickerOption) {
            MediaPickerOption.CAMERA -> cameraIntent
            MediaPickerOption.LIBRARY -> galleryIntent
            MediaPickerOption.DOCUMENT, MediaPickerOption.CUSTOM -> null
        }

        if (intent != null) {
            context.asCoreActivity()?.startActivityForResult(
                intent,
                MEDIA_PICKER_REQUEST_CODE,
                object : ActivityResultCallback {
                    override fun result(requestCode: Int, resultCode: Int, data: Intent?) {
                        // A cancelled or failed result returns early, so the handler is never
                        // called.
                        if (resultCode != Activity.RESULT_OK) return

                        when (mediaPickerOptionModel.mediaPickerOption) {
                            MediaPickerOption.CAMERA -> {
                                // If rotating the captured image yields no bitmap, or there is no
                                // cache directory, no result is delivered. Otherwise the same
                                // sharable URI goes into the "path" extra and into the result.
                                BitmapRotationTool.rotateAndCrop(context, captureImageOutputUri)
                                    ?.let { rotatedBitmap ->
                                        val imageUri = context.cacheDir?.let { cacheDir ->
                                            ExternalFileProvider.createSharableUri(
                                                context,
                                                BitmapRotationTool.writeToFile(
                                                    File(
                                                        cacheDir.path,
                                                        "img${generateImageName()}.jpg"
                                                    ),
                                                    rotatedBitmap
                                                )
                                            )
                                        }

                                        imageUri?.let {
                                            onMediaResultReceived(
                                                SpencerMediaPickerResult.Camera(
                                                    Intent().apply { putExtra(RESULT_IMAGE_PATH, it.toString()) },
                                                    imageUri,
                                                    rotatedBitmap
                                                )
                                            )
                                        }
                                    }
                            }

                            MediaPickerOption.LIBRARY -> {
                                // A missing data URI delivers nothing; otherwise the URI is
                                // decoded to a bitmap with toBitmap for the result.
                                data?.data?.let {
                                    onMediaResultReceived(
                                        SpencerMediaPickerResult.Library(
                                            Intent().apply {
                                                putExtra(
                                                    RESULT_IMAGE_PATH,
                                                    it.toString()
                                                )
                                            },
                                            it,
                                            it.toBitmap(context)
                                        )
                                    )
                                }
                            }
                            else -> {
                            }
                        }
                    }
                })
        }

        // Runs after the intent branch; for CAMERA and LIBRARY it does nothing.
        when (mediaPickerOptionModel.mediaPickerOption) {
            MediaPickerOption.DOCUMENT -> pickDocuments()
            // A custom option returns only the selected model's id and starts no activity; the
            // caller acts on it.
            MediaPickerOption.CUSTOM -> onMediaResultReceived(
                SpencerMediaPickerResult.Custom(
                    selectedOptionId = mediaPickerOptionModel.id
                )
            )
            else -> {
            }
        }
    }

    // The result callback is registered on the activity before the file picker starts, because the
    // picker is launched through FilePickerBuilder rather than the callback overload of
    // startActivityForResult.
    private fun pickDocuments() {
        context.asCoreActivity()?.let { activity ->
            activity.setActivityResultCallback(object : ActivityResultCallback {
                override fun result(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode != Activity.RESULT_OK || data == null) return
                    // Results without the "SELECTED_DOCS" extra are ignored.
                    if (data.extras?.containsKey("SELECTED_DOCS") != true) return

                    // Only the first selected path is used, matching setMaxCount(1). The path
                    // extra holds the URI of the copied content, while the second argument keeps
                    // the raw file path.
                    data.extras?.getStringArrayList("SELECTED_DOCS")?.getOrNull(0)?.let { path ->
                        Intent().also {
                            it.putExtra(
                                RESULT_IMAGE_PATH,
                                ExternalFileProvider.copyFileToContent(context, path).toString()
                            )
                            onMediaResultReceived.invoke(
                                SpencerMediaPickerResult.Document(
                                    it,
                                    path
                                )
                            )
                        }
                    }
                }
            })

            FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setActivityTitle(activity.getString(R.string.core_media_picker_document_title))
                .setActivityTheme(R.style.DocumentPicker)
                .pickFile(activity, MEDIA_PICKER_REQUEST_CODE)
        }
    }

}

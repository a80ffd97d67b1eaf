/*
 * Four picker choices, matching SpencerMediaPickerResult's four result classes by name.
 */
package co.galvania.android.core.pickers.mediaPicker

enum class MediaPickerOption {
    CAMERA,
    LIBRARY,
    DOCUMENT,
    CUSTOM
}

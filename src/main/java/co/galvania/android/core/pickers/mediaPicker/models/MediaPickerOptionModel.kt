/*
 * Describes one picker entry: text by resource id or string, an optional icon and permission, and
 * an id. icon and onClick are var, so they can be set after construction.
 */
package co.galvania.android.core.pickers.mediaPicker.models

import co.galvania.android.core.pickers.mediaPicker.MediaPickerOption

data class MediaPickerOptionModel(
    val textResource: Int? = null,
    val textString: String? = null,
    var icon: Int? = null,
    val mediaPickerOption: MediaPickerOption,
    val requiredPermissionId: String? = null,
    var onClick: (() -> Unit)? = null,
    val id: Int = 0
)

// Stand-in for the outside file-picker library: starts FilePickerActivity for a result.
package droidninja.filepicker

import android.app.Activity
import android.content.Intent

class FilePickerBuilder private constructor() {
    private var title: String? = null
    private var theme = 0

    // the stand-in returns the one file tapped
    fun setMaxCount(maxCount: Int) = this

    fun setActivityTitle(title: String) = apply { this.title = title }

    fun setActivityTheme(theme: Int) = apply { this.theme = theme }

    fun pickFile(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, FilePickerActivity::class.java)
            .putExtra(FilePickerActivity.EXTRA_TITLE, title)
            .putExtra(FilePickerActivity.EXTRA_THEME, theme)
        activity.startActivityForResult(intent, requestCode)
    }

    companion object {
        @JvmStatic
        fun getInstance() = FilePickerBuilder()
    }
}

// Stand-in for the outside file-picker library's screen: lists the files in the shared Documents
// and Download folders; a tap returns that file's path in the string list extra "SELECTED_DOCS".
package droidninja.filepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import java.io.File

class FilePickerActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)
        // Only plain files directly inside the shared Documents and Download folders are listed.
        // The library's picker instead finds documents by file type through the media store.
        val files = listOf(Environment.DIRECTORY_DOCUMENTS, Environment.DIRECTORY_DOWNLOADS)
            .flatMap { Environment.getExternalStoragePublicDirectory(it).listFiles()?.toList() ?: emptyList() }
            .filter(File::isFile)
            .sortedBy(File::getName)
        val list = ListView(this).apply {
            id = android.R.id.list
            adapter = ArrayAdapter(this@FilePickerActivity, android.R.layout.simple_list_item_1, files.map(File::getName))
            setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_OK, Intent().putStringArrayListExtra(SELECTED_DOCS, arrayListOf(files[position].path)))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(this@FilePickerActivity).apply { text = intent.getStringExtra(EXTRA_TITLE) })
            addView(list)
        })
    }

    companion object {
        const val SELECTED_DOCS = "SELECTED_DOCS"
        const val EXTRA_TITLE = "TITLE"
        const val EXTRA_THEME = "THEME"
    }
}

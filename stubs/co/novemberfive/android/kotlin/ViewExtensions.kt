// Stand-in for the outside Kotlin helper library: View.onClick sets a click listener.
package co.novemberfive.android.kotlin

import android.view.View

fun View.onClick(action: () -> Unit) = setOnClickListener { action() }

/*
 * Independent extension helpers for building fragment arguments, decoding and routing URIs, and
 * unwrapping contexts; they share no state.
 */
package co.galvania.android.core.extensions

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.galvania.android.core.app.CoreActivity

/**
 * Replaces any existing arguments with a new Bundle and returns the same fragment, so it can be
 * used in a chain.
 */
fun <T : Fragment> T.withArgs(argsBuilder: Bundle.() -> Unit): T =
    this.apply { arguments = Bundle().apply(argsBuilder) }

/**
 * Returns null when the stream cannot be opened or decoding fails, and use closes the stream
 * afterwards.
 */
fun Uri.toBitmap(context: Context): Bitmap? {
    return context.contentResolver.openInputStream(this)?.use { BitmapFactory.decodeStream(it) }
}

val Uri.formattedRoute: String
    get() = authority + path?.replaceFirst("//", "")

/**
 * The CoreActivity behind this context, unwrapping wrappers such as a dialog's themed context.
 */
fun Context.asCoreActivity(): CoreActivity? = when (this) {
    is CoreActivity -> this
    is ContextWrapper -> baseContext?.asCoreActivity()
    else -> null
}

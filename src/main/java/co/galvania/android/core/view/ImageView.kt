package co.galvania.android.core.view

class ImageView {
    // What an image shows; icon is a drawable resource.
    class ImageViewSource private constructor(val drawableRes: Int) {
        companion object {
            fun icon(drawableRes: Int) = ImageViewSource(drawableRes)
        }
    }
}

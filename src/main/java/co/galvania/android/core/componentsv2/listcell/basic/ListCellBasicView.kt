/*
 * Fills in a row from a ListCellBasicModel, looking up its text and icon children by id on each
 * bind, so the layout must contain both views.
 */
package co.galvania.android.core.componentsv2.listcell.basic

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import co.novemberfive.android.spencer.core.R

// A list row with an optional icon and a text.
class ListCellBasicView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    fun bind(model: ListCellBasicModel, backgroundColor: Int) {
        findViewById<TextView>(R.id.listCellBasicText).text = model.text
        val iconView = findViewById<ImageView>(R.id.listCellBasicIcon)
        // Visibility is set on every bind, so binding a model without an icon after one with an
        // icon hides the old image.
        iconView.visibility = if (model.icon == null) View.GONE else View.VISIBLE
        model.icon?.let { iconView.setImageResource(it.drawableRes) }
        // Zero means keep the current background, so a fully transparent color (int 0) cannot be
        // set through bind.
        if (backgroundColor != 0) setBackgroundColor(backgroundColor)
    }
}

/*
 * Holds a row's text and optional icon; ListCellBasicView.bind reads both.
 */
package co.galvania.android.core.componentsv2.listcell.basic

import co.galvania.android.core.view.ImageView.ImageViewSource

data class ListCellBasicModel(val text: String, val icon: ImageViewSource?)

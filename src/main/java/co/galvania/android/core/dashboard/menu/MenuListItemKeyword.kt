/*
 * Wraps one title resource id; MenuListItem carries it as its keyword.
 */
package co.galvania.android.core.dashboard.menu

data class MenuListItemKeyword(val titleRes: Int)

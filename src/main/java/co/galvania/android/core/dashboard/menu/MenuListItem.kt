package co.galvania.android.core.dashboard.menu

import android.net.Uri

// One entry of the app's menu; the route opens the module.
data class MenuListItem(
    val icon: Int,
    val iconName: String,
    val title: Int,
    val menuTitle: Int,
    val keyword: MenuListItemKeyword,
    val description: Int,
    val route: Uri,
    val analyticsName: String
)

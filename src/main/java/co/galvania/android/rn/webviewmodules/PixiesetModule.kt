/*
 * Registers the Pixieset feature as a module whose only visible output is one dashboard menu item,
 * labelled with the photo gallery strings and linking to module_pixieset/overview.
 * getInAppDestinations supplies WebviewDestinations as the only destination. Settings, injection
 * providers, card types, permissions, sync and search all yield empty lists, an empty Observable
 * or null. Its lifecycle and account callbacks have empty bodies, and it stores no state.
 */
package co.galvania.android.rn.webviewmodules

import android.content.Context

import co.galvania.android.core.app.CoreActivity
import co.galvania.android.core.dashboard.menu.MenuListItem
import co.galvania.android.core.dashboard.menu.MenuListItemKeyword
import co.galvania.android.core.di.ModuleDIProvider
import co.galvania.android.core.module.AbstractModule
import co.galvania.android.core.permission.module.IModulePermission
import co.galvania.android.core.search.api.SearchModelType
import co.galvania.android.core.search.model.SearchRequest
import co.galvania.android.core.search.model.SearchResultGroup
import co.galvania.android.core.settings.SettingConfig

import com.appstrakt.android.spencer.core.config.SpencerConfig
import com.appstrakt.android.spencer.core.data.card.view.DbCard
import com.appstrakt.android.spencer.core.data.sync.ModuleSyncResult
import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import com.appstrakt.android.spencer.core.push.model.PushModel
import com.appstrakt.android.spencer.core.user.data.SpencerUser

import io.reactivex.Observable

/**
 * Pixieset module
 */
class PixiesetModule(context: Context, spencerConfig: SpencerConfig) : AbstractModule(context, spencerConfig) {
    override fun generateSettingConfigs(): List<SettingConfig> = emptyList()
    /**
     * The title comes from the photogallery string, while module, analytics and path names use
     * pixieset; both namings appear below and must be kept apart.
     */
    override fun getDisplayName(): Int? = R.string.module_photogallery_title
    override fun getThemeName(): String = ""
    override fun getSupportedCardTypes(): HashMap<String, Pair<Int, Class<out DbCard<out Any>>>>? = null
    override fun getInjectionProviders(appContext: Context): List<ModuleDIProvider> = emptyList()

    override fun getInAppDestinations(): List<Any> {
        // A new WebviewDestinations is created on each call rather than held by the module.
        return listOf(WebviewDestinations())
    }

    override fun generateMenuItems(spencerUriBuilder: SpencerUriBuilder): List<MenuListItem> {
        // The incoming builder is cleared before setPath so no earlier path or parameters carry
        // over. The path prefix module_pixieset must track getModuleName, and "pixieset" mirrors
        // getAnalyticsName.
        return listOf(MenuListItem(
            R.drawable.ico_image,
            "ico_image",
            R.string.module_photogallery_title,
            R.string.module_photogallery_title,
            MenuListItemKeyword(R.string.module_photogallery_title),
            R.string.module_photogallery_title,
            spencerUriBuilder.clear().setPath("module_pixieset/overview").build(),
            "pixieset"
        ))
    }

    override fun getPermissions(): List<IModulePermission>? = null
    override fun getAnalyticsName() = "pixieset"
    /**
     * Null instead of an Observable, so callers must check for null before subscribing.
     */
    override fun getSyncObservable(): Observable<ModuleSyncResult>? = null
    override fun getLiveSyncObservable(): Observable<ModuleSyncResult>? = null
    override fun getSearchComponents(): List<Pair<Int, Class<out Any>>>? = null
    override fun getSearchDataMapping(): List<SearchModelType>? = null
    override fun onSearch(act: CoreActivity, query: String, searchRequests: List<SearchRequest>): Observable<List<SearchResultGroup>>? =
        null

    /**
     * Ignores url and type and returns a stream that completes without emitting.
     */
    override fun <T> fetchSearchData(url: String, type: Class<T>) = Observable.empty<T>()
    override fun getModuleName() = "module_pixieset"
    /**
     * false for every push, so this module handles none.
     */
    override fun onPushReceived(push: PushModel) = false

    override fun onAppLaunch() {}
    override fun onKill() {}
    override fun onBackground() {}
    override fun onForeground() {}
    override fun onLogin(isNewUser: Boolean) {}
    override fun onLogout() {}
    override fun onUserInfoReceived(user: SpencerUser) {}
}

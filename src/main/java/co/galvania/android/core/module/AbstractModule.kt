/*
 * Every app module subclasses this and gets a Context and the SpencerConfig at construction; the
 * constructor keeps neither as a property, so a subclass that needs them must store its own. Many
 * hooks return nullable values, so callers must handle null for the display name, card types,
 * permissions, sync streams and search.
 */
package co.galvania.android.core.module

import android.content.Context
import co.galvania.android.core.app.CoreActivity
import co.galvania.android.core.dashboard.menu.MenuListItem
import co.galvania.android.core.di.ModuleDIProvider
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
 * A part of the app: its name, menu entries, destinations, search and life cycle hooks.
 */
abstract class AbstractModule(context: Context, spencerConfig: SpencerConfig) {
    /**
     * Called by the host to collect this module's setting entries; an empty list is allowed.
     */
    abstract fun generateSettingConfigs(): List<SettingConfig>
    /**
     * Nullable Int, so callers must cope with a module that has none.
     */
    abstract fun getDisplayName(): Int?
    abstract fun getThemeName(): String
    /**
     * Maps a card type string to an Int paired with the DbCard subclass that handles it; null is
     * allowed.
     */
    abstract fun getSupportedCardTypes(): HashMap<String, Pair<Int, Class<out DbCard<out Any>>>>?
    abstract fun getInjectionProviders(appContext: Context): List<ModuleDIProvider>
    /**
     * Typed as Any, so callers must cast each destination to the type they expect.
     */
    abstract fun getInAppDestinations(): List<Any>
    /**
     * Receives the shared SpencerUriBuilder so each MenuListItem route can be built from it.
     */
    abstract fun generateMenuItems(spencerUriBuilder: SpencerUriBuilder): List<MenuListItem>
    /**
     * Nullable list, so callers handle null as well as an empty list.
     */
    abstract fun getPermissions(): List<IModulePermission>?
    abstract fun getAnalyticsName(): String
    /**
     * Both sync streams are nullable, so the caller must skip a module that returns null.
     */
    abstract fun getSyncObservable(): Observable<ModuleSyncResult>?
    abstract fun getLiveSyncObservable(): Observable<ModuleSyncResult>?
    abstract fun getSearchComponents(): List<Pair<Int, Class<out Any>>>?
    abstract fun getSearchDataMapping(): List<SearchModelType>?
    abstract fun onSearch(act: CoreActivity, query: String, searchRequests: List<SearchRequest>): Observable<List<SearchResultGroup>>?
    abstract fun <T> fetchSearchData(url: String, type: Class<T>): Observable<T>
    /**
     * The name string this module reports, separate from its display name resource.
     */
    abstract fun getModuleName(): String
    /**
     * Each module's override returns a Boolean for every push it is given.
     */
    abstract fun onPushReceived(push: PushModel): Boolean
    /**
     * These life cycle hooks return nothing; each module reacts through its own override.
     */
    abstract fun onAppLaunch()
    abstract fun onKill()
    abstract fun onBackground()
    abstract fun onForeground()
    /**
     * The Boolean is passed straight to the module's override.
     */
    abstract fun onLogin(isNewUser: Boolean)
    abstract fun onLogout()
    /**
     * Passes the SpencerUser to the module once it is received.
     */
    abstract fun onUserInfoReceived(user: SpencerUser)
}

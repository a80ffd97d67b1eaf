/*
 * Every create method is open, so a subclass such as the one in MainApplication can swap one
 * object and keep the rest. The three lazy fields are built on first use and then reused:
 * createSecurityKeyProvider hands out the same KeyProvider that TokenStorage got, and the
 * authenticator and UserProvider share one TokenStorage. The other create methods build a new
 * object per call, so whether an object is single is up to whoever calls them.
 */
package co.galvania.android.core.di

import android.content.Context
import co.galvania.android.authentication.data.storage.KeyProvider
import co.galvania.android.authentication.data.storage.TokenStorage
import co.galvania.android.core.analytic.AnalyticsCustomDimensionHandler
import co.galvania.android.core.analytic.AnalyticsEnvironmentV2
import co.galvania.android.core.analytic.SpencerAnalyticsEnvironment
import co.galvania.android.core.authentication.authenticator.SPAuthenticator
import co.galvania.android.core.getstream.api.GetStreamApiService
import co.galvania.android.core.module.ModuleManager
import co.galvania.android.core.module.lifecycle.LifeCycleManager
import co.galvania.android.core.notification.NotificationManager
import co.galvania.android.core.onboarding.OnboardingManager
import co.galvania.android.core.push.SnsPushService
import co.galvania.android.core.spencerpicasso.SpencerPicasso
import co.galvania.android.core.storage.DeviceSettings
import co.novemberfive.android.spencer.core.R
import com.appstrakt.android.spencer.core.config.SpencerConfig
import com.appstrakt.android.spencer.core.data.DatabaseManager
import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import com.appstrakt.android.spencer.core.push.PushManager
import com.appstrakt.android.spencer.core.push.PushService
import com.appstrakt.android.spencer.core.user.UserProvider
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.KoinComponent
import org.koin.core.get
import retrofit2.Retrofit

/**
 * Makes the objects that CoreProviderDiModule registers. One config, key provider and token
 * storage are shared by everything made here.
 */
open class CoreProvider(val appContext: Context) : KoinComponent {

    /**
     * Reads the API base URL and token URL from string resources once. Overriding
     * createSpencerConfig does not change this field, which createRetrofitBuilder,
     * createSpencerAuthenticator and subclasses keep using.
     */
    val spencerConfig: SpencerConfig by lazy {
        SpencerConfig(appContext.getString(R.string.api_base_url), appContext.getString(R.string.token_url))
    }
    /**
     * Lazy and private, so one KeyProvider backs both TokenStorage and createSecurityKeyProvider.
     */
    private val keyProvider by lazy { KeyProvider() }
    /**
     * Built on first access by either the authenticator or UserProvider; both then read and write
     * this one instance.
     */
    private val tokenStorage by lazy { TokenStorage(appContext, keyProvider) }

    /**
     * Returns the shared lazy config, not a new one.
     */
    open fun createSpencerConfig() = spencerConfig
    /**
     * A new SPAuthenticator per call, but every one refreshes into the same TokenStorage.
     */
    open fun createSpencerAuthenticator() = SPAuthenticator(tokenStorage, spencerConfig)
    open fun createLifeCycleManager() = LifeCycleManager()
    /**
     * Empty by default; MainApplication overrides it with its four modules.
     */
    open fun createModuleManager() = ModuleManager(emptyList())
    open fun createUriBuilder() = SpencerUriBuilder(appContext.packageName)
    open fun createSpencerPicasso() = SpencerPicasso()
    /**
     * Each call returns a new, unconfigured builder, so this and the external builder share no
     * settings.
     */
    open fun createHttpClientBuilder() = OkHttpClient.Builder()
    open fun createExternalHttpClientBuilder() = OkHttpClient.Builder()
    open fun createDeviceSettings() = DeviceSettings()
    open fun createOnboardingManager() = OnboardingManager()
    /**
     * Returns the same KeyProvider instance that TokenStorage was built with.
     */
    open fun createSecurityKeyProvider() = keyProvider
    /**
     * Asks Koin for an OkHttpClient, so one must be defined and Koin started before this runs, or
     * get throws.
     */
    open fun createRetrofitBuilder(): Retrofit.Builder = Retrofit.Builder()
        .baseUrl(spencerConfig.apiBaseUrl)
        .client(get<OkHttpClient>())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    /**
     * Gets the same TokenStorage the authenticator writes refreshed tokens to.
     */
    open fun createUserProvider() = UserProvider(tokenStorage)
    /**
     * These plain constructors return a new instance on every call.
     */
    open fun createDatabaseManager() = DatabaseManager()
    open fun createGetStreamApiService() = GetStreamApiService()
    open fun createSnsService() = SnsPushService()
    open fun createPushService() = PushService()
    open fun createPushManager() = PushManager()
    open fun createNotificationManager() = NotificationManager()
    open fun createAnalyticsEnvironment() = SpencerAnalyticsEnvironment()
    open fun createAnalyticsEnvironmentV2() = AnalyticsEnvironmentV2()
    open fun createAnalyticsCustomDimensionHandler() = AnalyticsCustomDimensionHandler()
}

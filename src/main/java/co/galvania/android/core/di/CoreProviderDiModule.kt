/*
 * Registers the app's core services in the Koin module passed to invoke, declaring one
 * BeanDefinition for each. Each entry is a Single with no scope name, so Koin keeps one shared
 * instance and makes it at the first lookup; only the key provider is marked for creation at
 * start. Instances come from three sources: factory methods on the injected CoreProvider, direct
 * constructor calls, and separately defined factory values, several of which receive the same
 * provider. A few factories resolve other entries through their Scope argument, so the HTTP
 * clients and the Retrofit instance are built from builder singletons registered here too. Several
 * entries are keyed by an interface or base type while the factory returns a concrete subtype, so
 * callers must look them up by the key type.
 */
package co.galvania.android.core.di

import co.galvania.android.authentication.data.storage.IKeyProvider
import co.galvania.android.authentication.data.storage.KeyProvider
import co.galvania.android.core.aggregatedconfig.AggregatedConfig
import co.galvania.android.core.aggregatedconfig.managers.AggregatedConfigManager
import co.galvania.android.core.analytic.AnalyticsCustomDimensionHandler
import co.galvania.android.core.analytic.AnalyticsEnvironmentV2
import co.galvania.android.core.analytic.SpencerAbsensesAnalytics
import co.galvania.android.core.analytic.SpencerAnalyticsEnvironment
import co.galvania.android.core.analytic.SpencerCoreAnalytics
import co.galvania.android.core.analytic.SpencerDelhaizeMyDayAnalytics
import co.galvania.android.core.analytic.SpencerDocumentLibraryAnalytics
import co.galvania.android.core.analytic.SpencerEmergenciesAnalytics
import co.galvania.android.core.analytic.SpencerHomeAnalytics
import co.galvania.android.core.analytic.SpencerLinkLibraryAnalytics
import co.galvania.android.core.analytic.SpencerLunchAnalytics
import co.galvania.android.core.analytic.SpencerMessagingAnalytics
import co.galvania.android.core.analytic.SpencerMyShiftAnalytics
import co.galvania.android.core.analytic.SpencerMyTeamAnalytics
import co.galvania.android.core.analytic.SpencerNewsAnalytics
import co.galvania.android.core.analytic.SpencerOrgChartAnalytics
import co.galvania.android.core.analytic.SpencerTaskAssistantAnalytics
import co.galvania.android.core.analytic.SpencerWeatherAnalytics
import co.galvania.android.core.analytics.TimeKeeper
import co.galvania.android.core.api.hateoas.HateoasInliner
import co.galvania.android.core.app.publicconfig.PublicConfigService
import co.galvania.android.core.authentication.Authenticator
import co.galvania.android.core.authentication.authenticator.SPAuthenticator
import co.galvania.android.core.availability.IUserAvailabilityProvider
import co.galvania.android.core.availability.StubUserAvailabilityProvider
import co.galvania.android.core.badging.UserDetailBadgingSystem
import co.galvania.android.core.connectivity.ConnectivityMonitor
import co.galvania.android.core.error.view.FabricCredentialProvider
import co.galvania.android.core.feed.FeedService
import co.galvania.android.core.feed.SpencerSyncManager
import co.galvania.android.core.forms.FormsProvider
import co.galvania.android.core.getstream.GetStreamService
import co.galvania.android.core.getstream.api.GetStreamApiService
import co.galvania.android.core.measurements.EventHubManager
import co.galvania.android.core.measurements.RESTEventHubManager
import co.galvania.android.core.module.ModuleManager
import co.galvania.android.core.module.lifecycle.LifeCycleManager
import co.galvania.android.core.notification.NotificationManager
import co.galvania.android.core.onboarding.OnboardingManager
import co.galvania.android.core.permission.PermissionManager
import co.galvania.android.core.push.SnsPushService
import co.galvania.android.core.search.SearchProvider
import co.galvania.android.core.settings.SettingsProvider
import co.galvania.android.core.sites.SitesProvider
import co.galvania.android.core.spencerpicasso.SpencerPicasso
import co.galvania.android.core.storage.DeviceSettings
import co.galvania.android.core.storage.MemoryCache
import co.galvania.android.core.storage.SessionSettings
import co.galvania.android.core.storage.UserSettings
import co.galvania.android.core.storage.dataManager.StorageDataManager
import co.galvania.android.core.tutorial.swipe.TutorialService
import co.galvania.android.core.user.detail.search.IUserSearchProvider
import co.galvania.android.core.user.detail.search.StubUserSearchProvider
import co.galvania.android.core.user.planning.IPlanningProvider
import co.galvania.android.core.user.planning.StubPlanningProvider
import co.galvania.android.core.user.relation.IUserRelationsProvider
import co.galvania.android.core.user.relation.StubUserRelationsProvider
import co.galvania.android.core.version.UpdateManager
import co.galvania.android.core.version.VersionService
import co.galvania.android.core.workflow.WorkFlowNavigator

import com.appstrakt.android.spencer.core.config.SpencerConfig
import com.appstrakt.android.spencer.core.data.DatabaseManager
import com.appstrakt.android.spencer.core.data.card.DbCardRepo
import com.appstrakt.android.spencer.core.data.provider.ContextProvider
import com.appstrakt.android.spencer.core.feed.NativeFeedService
import com.appstrakt.android.spencer.core.intake.IntakeService
import com.appstrakt.android.spencer.core.language.LocaleManager
import com.appstrakt.android.spencer.core.navigation.RouteManager
import com.appstrakt.android.spencer.core.navigation.SpencerUriBuilder
import com.appstrakt.android.spencer.core.push.IPushService
import com.appstrakt.android.spencer.core.push.PushManager
import com.appstrakt.android.spencer.core.push.PushService
import com.appstrakt.android.spencer.core.user.UserProvider

import okhttp3.OkHttpClient

import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

import retrofit2.Retrofit

// Registers the core singletons of the app in the given Koin module.
internal class CoreProviderDiModule(
    private val provider: CoreProvider
) : Function1<Module, Unit> {
  /**
   * Each step builds a factory lambda, wraps it in a BeanDefinition keyed by primary type and
   * optional qualifier, and passes it to declareDefinition. Nothing is instantiated here, and no
   * provider factory method runs during this call. Because the class implements Function1<Module,
   * Unit>, an instance can be passed where a Module.() -> Unit body is expected. Running it twice
   * on one module would declare a second definition for every type and qualifier pair, and those
   * duplicates would collide in Koin's registry.
   */
  override fun invoke(module: Module): Unit {
    // This null goes in as both the qualifier and the scope name. A null qualifier keys an entry
    // by type alone, and a null scope name puts it in the root scope rather than a named one. For
    // example, get<RouteManager>() with no qualifier matches the RouteManager entry because
    // neither side has one.
    val noQualifier: Qualifier? = null
    // Factory lambdas receive the resolving Scope and the call's DefinitionParameters. This one
    // ignores both, as do most here, so parameters passed to get() change nothing. Because the
    // kind is Single, Koin runs the lambda at most once per container, at the first
    // get<SpencerConfig>(), and returns the cached instance after that.
    val definition_1: Function2<Scope, DefinitionParameters, SpencerConfig> = { it: Scope, p: DefinitionParameters ->
      provider.createSpencerConfig()}
    // The third constructor argument is the primary type, which Koin uses as the lookup key. The
    // lambda's declared return type only needs to be assignable to it.
    val beanDefinition_1 = org.koin.core.definition.BeanDefinition<SpencerConfig>(noQualifier,noQualifier,SpencerConfig::class).apply {
      val definition = definition_1
      // Single makes Koin cache the first instance it creates. With Factory instead, the lambda
      // would run on every lookup and each caller would get a new object, which would break any
      // state these services are meant to share.
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    // Default Options mean the instance is not created at start and the override flag is off, so
    // the object exists only once something first asks for it.
    module.declareDefinition(beanDefinition_1,org.koin.core.definition.Options())
    // The factory returns SPAuthenticator, but the definition below is keyed by Authenticator.
    val definition_2: Function2<Scope, DefinitionParameters, SPAuthenticator> = { it: Scope, p: DefinitionParameters ->
      provider.createSpencerAuthenticator()}
    // Only the Authenticator key is registered and no secondary type is bound.
    // get<Authenticator>() resolves to the SPAuthenticator instance, while get<SPAuthenticator>()
    // finds no definition in this module.
    val beanDefinition_2 = org.koin.core.definition.BeanDefinition<Authenticator>(noQualifier,noQualifier,Authenticator::class).apply {
      val definition = definition_2
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_2,org.koin.core.definition.Options())
    // Provider factory methods run lazily, when a type is first requested, not while invoke
    // registers it. The CoreProvider therefore has to be able to build a LifeCycleManager by the
    // time of that first lookup, not by registration time.
    val definition_3: Function2<Scope, DefinitionParameters, LifeCycleManager> = { it: Scope, p: DefinitionParameters ->
      provider.createLifeCycleManager()}
    val beanDefinition_3 = org.koin.core.definition.BeanDefinition<LifeCycleManager>(noQualifier,noQualifier,LifeCycleManager::class).apply {
      val definition = definition_3
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_3,org.koin.core.definition.Options())
    // The module manager also comes from the provider. Like the lifecycle manager, it is one
    // shared instance, so every consumer sees the same object and its state.
    val definition_4: Function2<Scope, DefinitionParameters, ModuleManager> = { it: Scope, p: DefinitionParameters ->
      provider.createModuleManager()}
    val beanDefinition_4 = org.koin.core.definition.BeanDefinition<ModuleManager>(noQualifier,noQualifier,ModuleManager::class).apply {
      val definition = definition_4
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_4,org.koin.core.definition.Options())
    // This is built with its no-argument constructor, not through the provider, so nothing from
    // CoreProvider is handed to it at creation.
    val definition_5: Function2<Scope, DefinitionParameters, FormsProvider> = { it: Scope, p: DefinitionParameters ->
      FormsProvider()}
    val beanDefinition_5 = org.koin.core.definition.BeanDefinition<FormsProvider>(noQualifier,noQualifier,FormsProvider::class).apply {
      val definition = definition_5
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_5,org.koin.core.definition.Options())
    // The URI builder comes from the provider and is shared as a single. Every caller gets the
    // same builder object, so state set on it by one caller remains for the others.
    val definition_6: Function2<Scope, DefinitionParameters, SpencerUriBuilder> = { it: Scope, p: DefinitionParameters ->
      provider.createUriBuilder()}
    val beanDefinition_6 = org.koin.core.definition.BeanDefinition<SpencerUriBuilder>(noQualifier,noQualifier,SpencerUriBuilder::class).apply {
      val definition = definition_6
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_6,org.koin.core.definition.Options())
    // The image loader wrapper comes from the provider. Being a single, it is created once and
    // reused by every component that resolves it.
    val definition_7: Function2<Scope, DefinitionParameters, SpencerPicasso> = { it: Scope, p: DefinitionParameters ->
      provider.createSpencerPicasso()}
    val beanDefinition_7 = org.koin.core.definition.BeanDefinition<SpencerPicasso>(noQualifier,noQualifier,SpencerPicasso::class).apply {
      val definition = definition_7
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_7,org.koin.core.definition.Options())
    // The route manager is built directly with no arguments and shared app-wide. Routes registered
    // on it by one component are visible to any other holder of the same instance.
    val definition_8: Function2<Scope, DefinitionParameters, RouteManager> = { it: Scope, p: DefinitionParameters ->
      RouteManager()}
    val beanDefinition_8 = org.koin.core.definition.BeanDefinition<RouteManager>(noQualifier,noQualifier,RouteManager::class).apply {
      val definition = definition_8
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_8,org.koin.core.definition.Options())
    // This is the default, unqualified OkHttpClient.Builder key. The builder is mutable and shared
    // as a single, so configuration any consumer adds after get() changes the same object every
    // later user of this builder sees.
    val definition_9: Function2<Scope, DefinitionParameters, OkHttpClient.Builder> = { it: Scope, p: DefinitionParameters ->
      provider.createHttpClientBuilder()}
    // No qualifier is given, so this builder answers get<OkHttpClient.Builder>() without a name.
    // The named builder declared further down is a separate key of the same type.
    val beanDefinition_9 = org.koin.core.definition.BeanDefinition<OkHttpClient.Builder>(noQualifier,noQualifier,OkHttpClient.Builder::class).apply {
      val definition = definition_9
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_9,org.koin.core.definition.Options())
    // This resolves the unqualified builder through the scope and builds it once. Because the
    // client is a single, build() runs only at the first get<OkHttpClient>(). For example, an
    // interceptor added to the builder before that first lookup ends up in the client, but one
    // added afterwards does not, because OkHttp copies the builder's settings at build time.
    val definition_10: Function2<Scope, DefinitionParameters, OkHttpClient> = { it: Scope, p: DefinitionParameters ->
      it.get<OkHttpClient.Builder>().build()}
    val beanDefinition_10 = org.koin.core.definition.BeanDefinition<OkHttpClient>(noQualifier,noQualifier,OkHttpClient::class).apply {
      val definition = definition_10
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_10,org.koin.core.definition.Options())
    // This is a second OkHttpClient.Builder, made by a different provider method. Its
    // configuration is independent of the default builder's.
    val definition_11: Function2<Scope, DefinitionParameters, OkHttpClient.Builder> = { it: Scope, p: DefinitionParameters ->
      provider.createExternalHttpClientBuilder()}
    // The named("ExternalHttpClientBuilder") qualifier makes the same type a distinct key.
    // get<OkHttpClient.Builder>() and
    // get<OkHttpClient.Builder>(named("ExternalHttpClientBuilder")) return two different builder
    // objects.
    val beanDefinition_11 = org.koin.core.definition.BeanDefinition<OkHttpClient.Builder>(named("ExternalHttpClientBuilder"),noQualifier,OkHttpClient.Builder::class).apply {
      val definition = definition_11
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_11,org.koin.core.definition.Options())
    // The qualifier string must match the named builder's qualifier exactly. A misspelt name would
    // find no definition and fail at the first resolution of this client. Dropping the qualifier
    // would silently build from the default builder instead.
    val definition_12: Function2<Scope, DefinitionParameters, OkHttpClient> = { it: Scope, p: DefinitionParameters ->
      it.get<OkHttpClient.Builder>(named("ExternalHttpClientBuilder")).build()}
    // Callers must pass named("ExternalHttpClient") to receive this client. An unqualified
    // get<OkHttpClient>() returns the client built from the default builder.
    val beanDefinition_12 = org.koin.core.definition.BeanDefinition<OkHttpClient>(named("ExternalHttpClient"),noQualifier,OkHttpClient::class).apply {
      val definition = definition_12
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_12,org.koin.core.definition.Options())
    // The workflow navigator is created directly, with no provider input, as one shared instance.
    val definition_13: Function2<Scope, DefinitionParameters, WorkFlowNavigator> = { it: Scope, p: DefinitionParameters ->
      WorkFlowNavigator()}
    val beanDefinition_13 = org.koin.core.definition.BeanDefinition<WorkFlowNavigator>(noQualifier,noQualifier,WorkFlowNavigator::class).apply {
      val definition = definition_13
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_13,org.koin.core.definition.Options())
    // Device settings come from the provider. This is the only settings type here made by a
    // provider method; the user settings further down are built with a plain constructor.
    val definition_14: Function2<Scope, DefinitionParameters, DeviceSettings> = { it: Scope, p: DefinitionParameters ->
      provider.createDeviceSettings()}
    val beanDefinition_14 = org.koin.core.definition.BeanDefinition<DeviceSettings>(noQualifier,noQualifier,DeviceSettings::class).apply {
      val definition = definition_14
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_14,org.koin.core.definition.Options())
    // Settings provider, connectivity monitor and permission manager are all plain no-argument
    // constructions. Each is a lazy single, keyed by its own class, with nothing passed in.
    val definition_15: Function2<Scope, DefinitionParameters, SettingsProvider> = { it: Scope, p: DefinitionParameters ->
      SettingsProvider()}
    val beanDefinition_15 = org.koin.core.definition.BeanDefinition<SettingsProvider>(noQualifier,noQualifier,SettingsProvider::class).apply {
      val definition = definition_15
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_15,org.koin.core.definition.Options())
    // The connectivity monitor is created on first request, not at startup, so it does nothing
    // until some component resolves it.
    val definition_16: Function2<Scope, DefinitionParameters, ConnectivityMonitor> = { it: Scope, p: DefinitionParameters ->
      ConnectivityMonitor()}
    val beanDefinition_16 = org.koin.core.definition.BeanDefinition<ConnectivityMonitor>(noQualifier,noQualifier,ConnectivityMonitor::class).apply {
      val definition = definition_16
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_16,org.koin.core.definition.Options())
    // There is one permission manager for the whole container, so every caller shares any state it
    // keeps.
    val definition_17: Function2<Scope, DefinitionParameters, PermissionManager> = { it: Scope, p: DefinitionParameters ->
      PermissionManager()}
    val beanDefinition_17 = org.koin.core.definition.BeanDefinition<PermissionManager>(noQualifier,noQualifier,PermissionManager::class).apply {
      val definition = definition_17
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_17,org.koin.core.definition.Options())
    // The onboarding manager is delegated to the provider. That lets the provider decide which
    // OnboardingManager instance the container holds.
    val definition_18: Function2<Scope, DefinitionParameters, OnboardingManager> = { it: Scope, p: DefinitionParameters ->
      provider.createOnboardingManager()}
    val beanDefinition_18 = org.koin.core.definition.BeanDefinition<OnboardingManager>(noQualifier,noQualifier,OnboardingManager::class).apply {
      val definition = definition_18
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_18,org.koin.core.definition.Options())
    // Because this entry is created at start, provider.createSecurityKeyProvider() runs while Koin
    // starts, not at first use. Any exception it throws therefore appears during startup rather
    // than at a later lookup.
    val definition_19: Function2<Scope, DefinitionParameters, KeyProvider> = { it: Scope, p: DefinitionParameters ->
      provider.createSecurityKeyProvider()}
    // The factory returns KeyProvider, but the key is the IKeyProvider interface. Callers resolve
    // get<IKeyProvider>(); the concrete type has no binding of its own here.
    val beanDefinition_19 = org.koin.core.definition.BeanDefinition<IKeyProvider>(noQualifier,noQualifier,IKeyProvider::class).apply {
      val definition = definition_19
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    // The key provider is created eagerly when Koin starts.
    module.declareDefinition(beanDefinition_19,org.koin.core.definition.Options(isCreatedAtStart = true))
    // The Retrofit builder comes from the provider and is a mutable single, so the same ordering
    // rule as the HTTP builders applies. Changes made before the first Retrofit lookup count;
    // changes made after it do not.
    val definition_20: Function2<Scope, DefinitionParameters, Retrofit.Builder> = { it: Scope, p: DefinitionParameters ->
      provider.createRetrofitBuilder()}
    val beanDefinition_20 = org.koin.core.definition.BeanDefinition<Retrofit.Builder>(noQualifier,noQualifier,Retrofit.Builder::class).apply {
      val definition = definition_20
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_20,org.koin.core.definition.Options())
    // This takes the shared Retrofit.Builder and builds once. It does not pass either OkHttpClient
    // singleton into the builder, so the Retrofit instance uses whatever client the provider's
    // builder carries. Retrofit's build() fails if the builder has no base URL, and that failure
    // would surface at the first get<Retrofit>().
    val definition_21: Function2<Scope, DefinitionParameters, Retrofit> = { it: Scope, p: DefinitionParameters ->
      it.get<Retrofit.Builder>().build()}
    val beanDefinition_21 = org.koin.core.definition.BeanDefinition<Retrofit>(noQualifier,noQualifier,Retrofit::class).apply {
      val definition = definition_21
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_21,org.koin.core.definition.Options())
    // User settings are constructed directly, unlike the provider-made device settings above. The
    // two are separate singletons with separate keys.
    val definition_22: Function2<Scope, DefinitionParameters, UserSettings> = { it: Scope, p: DefinitionParameters ->
      UserSettings()}
    val beanDefinition_22 = org.koin.core.definition.BeanDefinition<UserSettings>(noQualifier,noQualifier,UserSettings::class).apply {
      val definition = definition_22
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_22,org.koin.core.definition.Options())
    // The user provider comes from the provider and is shared, so every consumer sees the same
    // instance.
    val definition_23: Function2<Scope, DefinitionParameters, UserProvider> = { it: Scope, p: DefinitionParameters ->
      provider.createUserProvider()}
    val beanDefinition_23 = org.koin.core.definition.BeanDefinition<UserProvider>(noQualifier,noQualifier,UserProvider::class).apply {
      val definition = definition_23
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_23,org.koin.core.definition.Options())
    // The database manager comes from the provider as a single. The database layer is set up at
    // the first lookup, not when this module is registered.
    val definition_24: Function2<Scope, DefinitionParameters, DatabaseManager> = { it: Scope, p: DefinitionParameters ->
      provider.createDatabaseManager()}
    val beanDefinition_24 = org.koin.core.definition.BeanDefinition<DatabaseManager>(noQualifier,noQualifier,DatabaseManager::class).apply {
      val definition = definition_24
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_24,org.koin.core.definition.Options())
    // The card repository is built with no arguments. It receives nothing through this definition,
    // not even the database manager above.
    val definition_25: Function2<Scope, DefinitionParameters, DbCardRepo> = { it: Scope, p: DefinitionParameters ->
      DbCardRepo()}
    val beanDefinition_25 = org.koin.core.definition.BeanDefinition<DbCardRepo>(noQualifier,noQualifier,DbCardRepo::class).apply {
      val definition = definition_25
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_25,org.koin.core.definition.Options())
    // The factory returns NativeFeedService, but the entry is keyed by FeedService.
    val definition_26: Function2<Scope, DefinitionParameters, NativeFeedService> = { it: Scope, p: DefinitionParameters ->
      NativeFeedService()}
    // Callers resolve get<FeedService>(). get<NativeFeedService>() has no binding here because no
    // secondary type is declared.
    val beanDefinition_26 = org.koin.core.definition.BeanDefinition<FeedService>(noQualifier,noQualifier,FeedService::class).apply {
      val definition = definition_26
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_26,org.koin.core.definition.Options())
    // The API service comes from the provider and is a separate singleton from the service defined
    // next. That next service is built directly and is not handed this instance by the definition.
    val definition_27: Function2<Scope, DefinitionParameters, GetStreamApiService> = { it: Scope, p: DefinitionParameters ->
      provider.createGetStreamApiService()}
    val beanDefinition_27 = org.koin.core.definition.BeanDefinition<GetStreamApiService>(noQualifier,noQualifier,GetStreamApiService::class).apply {
      val definition = definition_27
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_27,org.koin.core.definition.Options())
    // This service is created with a plain constructor and receives nothing from the scope or the
    // provider.
    val definition_28: Function2<Scope, DefinitionParameters, GetStreamService> = { it: Scope, p: DefinitionParameters ->
      GetStreamService()}
    val beanDefinition_28 = org.koin.core.definition.BeanDefinition<GetStreamService>(noQualifier,noQualifier,GetStreamService::class).apply {
      val definition = definition_28
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_28,org.koin.core.definition.Options())
    // The sync manager is constructed directly as a lazy single. It is created only when something
    // first requests it, not when the module loads.
    val definition_29: Function2<Scope, DefinitionParameters, SpencerSyncManager> = { it: Scope, p: DefinitionParameters ->
      SpencerSyncManager()}
    val beanDefinition_29 = org.koin.core.definition.BeanDefinition<SpencerSyncManager>(noQualifier,noQualifier,SpencerSyncManager::class).apply {
      val definition = definition_29
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_29,org.koin.core.definition.Options())
    // The intake service is another no-argument single, keyed by its own class.
    val definition_30: Function2<Scope, DefinitionParameters, IntakeService> = { it: Scope, p: DefinitionParameters ->
      IntakeService()}
    val beanDefinition_30 = org.koin.core.definition.BeanDefinition<IntakeService>(noQualifier,noQualifier,IntakeService::class).apply {
      val definition = definition_30
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_30,org.koin.core.definition.Options())
    // The first of three push-related singletons, each made by its own provider method. This one
    // is keyed by its concrete class.
    val definition_31: Function2<Scope, DefinitionParameters, SnsPushService> = { it: Scope, p: DefinitionParameters ->
      provider.createSnsService()}
    val beanDefinition_31 = org.koin.core.definition.BeanDefinition<SnsPushService>(noQualifier,noQualifier,SnsPushService::class).apply {
      val definition = definition_31
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_31,org.koin.core.definition.Options())
    // The factory returns PushService, but the key below is the IPushService interface.
    val definition_32: Function2<Scope, DefinitionParameters, PushService> = { it: Scope, p: DefinitionParameters ->
      provider.createPushService()}
    // Consumers ask for get<IPushService>(). Swapping implementations only means changing the
    // provider method, as long as its result still implements IPushService.
    val beanDefinition_32 = org.koin.core.definition.BeanDefinition<IPushService>(noQualifier,noQualifier,IPushService::class).apply {
      val definition = definition_32
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_32,org.koin.core.definition.Options())
    // The push manager also comes from the provider. The definition does not connect it to the
    // push services above.
    val definition_33: Function2<Scope, DefinitionParameters, PushManager> = { it: Scope, p: DefinitionParameters ->
      provider.createPushManager()}
    val beanDefinition_33 = org.koin.core.definition.BeanDefinition<PushManager>(noQualifier,noQualifier,PushManager::class).apply {
      val definition = definition_33
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_33,org.koin.core.definition.Options())
    // The notification manager is delegated to the provider, created lazily on first lookup and
    // then shared.
    val definition_34: Function2<Scope, DefinitionParameters, NotificationManager> = { it: Scope, p: DefinitionParameters ->
      provider.createNotificationManager()}
    val beanDefinition_34 = org.koin.core.definition.BeanDefinition<NotificationManager>(noQualifier,noQualifier,NotificationManager::class).apply {
      val definition = definition_34
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_34,org.koin.core.definition.Options())
    // The search provider is the only direct constructor call in this module that receives the
    // CoreProvider itself.
    val definition_35: Function2<Scope, DefinitionParameters, SearchProvider> = { it: Scope, p: DefinitionParameters ->
      SearchProvider(provider)}
    val beanDefinition_35 = org.koin.core.definition.BeanDefinition<SearchProvider>(noQualifier,noQualifier,SearchProvider::class).apply {
      val definition = definition_35
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_35,org.koin.core.definition.Options())
    // The cache is constructed empty with String keys and Any values. As a single, it is the one
    // instance that every resolver reads from and writes to.
    val definition_36: Function2<Scope, DefinitionParameters, MemoryCache<String, Any>> = { it: Scope, p: DefinitionParameters ->
      MemoryCache<String,
        Any>()}
    // Koin keys this entry by the erased MemoryCache class, so type arguments play no part in
    // lookup. For example, get<MemoryCache<String, Int>>() would also resolve to this
    // String-to-Any cache, through an unchecked cast.
    val beanDefinition_36 = org.koin.core.definition.BeanDefinition<MemoryCache<String, Any>>(noQualifier,noQualifier,MemoryCache::class).apply {
      val definition = definition_36
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_36,org.koin.core.definition.Options())
    // The first analytics environment comes from the provider and is keyed by its own class.
    val definition_37: Function2<Scope, DefinitionParameters, SpencerAnalyticsEnvironment> = { it: Scope, p: DefinitionParameters ->
      provider.createAnalyticsEnvironment()}
    val beanDefinition_37 = org.koin.core.definition.BeanDefinition<SpencerAnalyticsEnvironment>(noQualifier,noQualifier,SpencerAnalyticsEnvironment::class).apply {
      val definition = definition_37
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_37,org.koin.core.definition.Options())
    // AnalyticsEnvironmentV2 is a different type and therefore a different key. Both environments
    // can exist in the container at once, and each is created only when requested.
    val definition_38: Function2<Scope, DefinitionParameters, AnalyticsEnvironmentV2> = { it: Scope, p: DefinitionParameters ->
      provider.createAnalyticsEnvironmentV2()}
    val beanDefinition_38 = org.koin.core.definition.BeanDefinition<AnalyticsEnvironmentV2>(noQualifier,noQualifier,AnalyticsEnvironmentV2::class).apply {
      val definition = definition_38
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_38,org.koin.core.definition.Options())
    // The custom-dimension handler comes from the provider. It is not wired to either environment
    // by this definition.
    val definition_39: Function2<Scope, DefinitionParameters, AnalyticsCustomDimensionHandler> = { it: Scope, p: DefinitionParameters ->
      provider.createAnalyticsCustomDimensionHandler()}
    val beanDefinition_39 = org.koin.core.definition.BeanDefinition<AnalyticsCustomDimensionHandler>(noQualifier,noQualifier,AnalyticsCustomDimensionHandler::class).apply {
      val definition = definition_39
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_39,org.koin.core.definition.Options())
    // From here to the time keeper, each analytics class is built with its no-argument constructor
    // and keyed by its own class. Each is an independent singleton; this module gives them no
    // shared state and no dependencies.
    val definition_40: Function2<Scope, DefinitionParameters, SpencerCoreAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerCoreAnalytics()}
    val beanDefinition_40 = org.koin.core.definition.BeanDefinition<SpencerCoreAnalytics>(noQualifier,noQualifier,SpencerCoreAnalytics::class).apply {
      val definition = definition_40
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_40,org.koin.core.definition.Options())
    // Resolve this with the class name exactly as spelled, since the KClass key must match.
    val definition_41: Function2<Scope, DefinitionParameters, SpencerAbsensesAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerAbsensesAnalytics()}
    val beanDefinition_41 = org.koin.core.definition.BeanDefinition<SpencerAbsensesAnalytics>(noQualifier,noQualifier,SpencerAbsensesAnalytics::class).apply {
      val definition = definition_41
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_41,org.koin.core.definition.Options())
    // The home screen's analytics singleton is created the first time it is requested.
    val definition_42: Function2<Scope, DefinitionParameters, SpencerHomeAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerHomeAnalytics()}
    val beanDefinition_42 = org.koin.core.definition.BeanDefinition<SpencerHomeAnalytics>(noQualifier,noQualifier,SpencerHomeAnalytics::class).apply {
      val definition = definition_42
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_42,org.koin.core.definition.Options())
    val definition_43: Function2<Scope, DefinitionParameters, SpencerDelhaizeMyDayAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerDelhaizeMyDayAnalytics()}
    val beanDefinition_43 = org.koin.core.definition.BeanDefinition<SpencerDelhaizeMyDayAnalytics>(noQualifier,noQualifier,SpencerDelhaizeMyDayAnalytics::class).apply {
      val definition = definition_43
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_43,org.koin.core.definition.Options())
    // The document library analytics singleton is built directly, like its neighbours.
    val definition_44: Function2<Scope, DefinitionParameters, SpencerDocumentLibraryAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerDocumentLibraryAnalytics()}
    val beanDefinition_44 = org.koin.core.definition.BeanDefinition<SpencerDocumentLibraryAnalytics>(noQualifier,noQualifier,SpencerDocumentLibraryAnalytics::class).apply {
      val definition = definition_44
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_44,org.koin.core.definition.Options())
    val definition_45: Function2<Scope, DefinitionParameters, SpencerEmergenciesAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerEmergenciesAnalytics()}
    val beanDefinition_45 = org.koin.core.definition.BeanDefinition<SpencerEmergenciesAnalytics>(noQualifier,noQualifier,SpencerEmergenciesAnalytics::class).apply {
      val definition = definition_45
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_45,org.koin.core.definition.Options())
    // The link library analytics singleton is another independent no-argument instance.
    val definition_46: Function2<Scope, DefinitionParameters, SpencerLinkLibraryAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerLinkLibraryAnalytics()}
    val beanDefinition_46 = org.koin.core.definition.BeanDefinition<SpencerLinkLibraryAnalytics>(noQualifier,noQualifier,SpencerLinkLibraryAnalytics::class).apply {
      val definition = definition_46
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_46,org.koin.core.definition.Options())
    val definition_47: Function2<Scope, DefinitionParameters, SpencerLunchAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerLunchAnalytics()}
    val beanDefinition_47 = org.koin.core.definition.BeanDefinition<SpencerLunchAnalytics>(noQualifier,noQualifier,SpencerLunchAnalytics::class).apply {
      val definition = definition_47
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_47,org.koin.core.definition.Options())
    // The messaging analytics singleton has nothing injected into it by this definition.
    val definition_48: Function2<Scope, DefinitionParameters, SpencerMessagingAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerMessagingAnalytics()}
    val beanDefinition_48 = org.koin.core.definition.BeanDefinition<SpencerMessagingAnalytics>(noQualifier,noQualifier,SpencerMessagingAnalytics::class).apply {
      val definition = definition_48
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_48,org.koin.core.definition.Options())
    val definition_49: Function2<Scope, DefinitionParameters, SpencerMyShiftAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerMyShiftAnalytics()}
    val beanDefinition_49 = org.koin.core.definition.BeanDefinition<SpencerMyShiftAnalytics>(noQualifier,noQualifier,SpencerMyShiftAnalytics::class).apply {
      val definition = definition_49
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_49,org.koin.core.definition.Options())
    // A new feature's analytics would follow the same three steps as this one: a lambda
    // constructing it, a BeanDefinition keyed by its class, and declareDefinition with default
    // options.
    val definition_50: Function2<Scope, DefinitionParameters, SpencerMyTeamAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerMyTeamAnalytics()}
    val beanDefinition_50 = org.koin.core.definition.BeanDefinition<SpencerMyTeamAnalytics>(noQualifier,noQualifier,SpencerMyTeamAnalytics::class).apply {
      val definition = definition_50
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_50,org.koin.core.definition.Options())
    val definition_51: Function2<Scope, DefinitionParameters, SpencerNewsAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerNewsAnalytics()}
    val beanDefinition_51 = org.koin.core.definition.BeanDefinition<SpencerNewsAnalytics>(noQualifier,noQualifier,SpencerNewsAnalytics::class).apply {
      val definition = definition_51
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_51,org.koin.core.definition.Options())
    val definition_52: Function2<Scope, DefinitionParameters, SpencerOrgChartAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerOrgChartAnalytics()}
    val beanDefinition_52 = org.koin.core.definition.BeanDefinition<SpencerOrgChartAnalytics>(noQualifier,noQualifier,SpencerOrgChartAnalytics::class).apply {
      val definition = definition_52
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_52,org.koin.core.definition.Options())
    // The task assistant analytics singleton follows the same no-argument pattern.
    val definition_53: Function2<Scope, DefinitionParameters, SpencerTaskAssistantAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerTaskAssistantAnalytics()}
    val beanDefinition_53 = org.koin.core.definition.BeanDefinition<SpencerTaskAssistantAnalytics>(noQualifier,noQualifier,SpencerTaskAssistantAnalytics::class).apply {
      val definition = definition_53
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_53,org.koin.core.definition.Options())
    // The last analytics class in the list is shared app-wide, as every entry above is.
    val definition_54: Function2<Scope, DefinitionParameters, SpencerWeatherAnalytics> = { it: Scope, p: DefinitionParameters ->
      SpencerWeatherAnalytics()}
    val beanDefinition_54 = org.koin.core.definition.BeanDefinition<SpencerWeatherAnalytics>(noQualifier,noQualifier,SpencerWeatherAnalytics::class).apply {
      val definition = definition_54
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_54,org.koin.core.definition.Options())
    // The time keeper is a single built with no arguments, so all callers share one instance and
    // any timing state it holds.
    val definition_55: Function2<Scope, DefinitionParameters, TimeKeeper> = { it: Scope, p: DefinitionParameters ->
      TimeKeeper()}
    val beanDefinition_55 = org.koin.core.definition.BeanDefinition<TimeKeeper>(noQualifier,noQualifier,TimeKeeper::class).apply {
      val definition = definition_55
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_55,org.koin.core.definition.Options())
    // The tutorial service is constructed directly and created on demand.
    val definition_56: Function2<Scope, DefinitionParameters, TutorialService> = { it: Scope, p: DefinitionParameters ->
      TutorialService()}
    val beanDefinition_56 = org.koin.core.definition.BeanDefinition<TutorialService>(noQualifier,noQualifier,TutorialService::class).apply {
      val definition = definition_56
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_56,org.koin.core.definition.Options())
    // The factory returns StubUserSearchProvider, but the key is IUserSearchProvider.
    val definition_57: Function2<Scope, DefinitionParameters, StubUserSearchProvider> = { it: Scope, p: DefinitionParameters ->
      StubUserSearchProvider()}
    // Consumers resolve get<IUserSearchProvider>() and receive the StubUserSearchProvider
    // instance. Binding a different implementation only means changing the factory above.
    val beanDefinition_57 = org.koin.core.definition.BeanDefinition<IUserSearchProvider>(noQualifier,noQualifier,IUserSearchProvider::class).apply {
      val definition = definition_57
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_57,org.koin.core.definition.Options())
    // From here on, the factories are separately defined values of the same function type, not
    // inline lambdas. Koin calls them with the scope and parameters exactly as it calls the
    // lambdas above. This one returns StubUserRelationsProvider and is keyed by
    // IUserRelationsProvider.
    val definition_58: Function2<Scope, DefinitionParameters, StubUserRelationsProvider> = UserRelationsProviderDefinition
    val beanDefinition_58 = org.koin.core.definition.BeanDefinition<IUserRelationsProvider>(noQualifier,noQualifier,IUserRelationsProvider::class).apply {
      val definition = definition_58
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_58,org.koin.core.definition.Options())
    // The factory value is referenced as is, with no provider argument, and the entry is keyed by
    // SitesProvider.
    val definition_59: Function2<Scope, DefinitionParameters, SitesProvider> = SitesProviderDefinition
    val beanDefinition_59 = org.koin.core.definition.BeanDefinition<SitesProvider>(noQualifier,noQualifier,SitesProvider::class).apply {
      val definition = definition_59
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_59,org.koin.core.definition.Options())
    // The version service's factory is referenced without arguments, and the entry is keyed by
    // VersionService.
    val definition_60: Function2<Scope, DefinitionParameters, VersionService> = VersionServiceDefinition
    val beanDefinition_60 = org.koin.core.definition.BeanDefinition<VersionService>(noQualifier,noQualifier,VersionService::class).apply {
      val definition = definition_60
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_60,org.koin.core.definition.Options())
    // UpdateManager is made from the provider's app context and config. The definition is single,
    // so it is created once, at its first lookup.
    val definition_61: Function2<Scope, DefinitionParameters, UpdateManager> = UpdateManagerDefinition(provider)
    val beanDefinition_61 = org.koin.core.definition.BeanDefinition<UpdateManager>(noQualifier,noQualifier,UpdateManager::class).apply {
      val definition = definition_61
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_61,org.koin.core.definition.Options())
    // The factory is referenced as a value, and the entry is keyed by HateoasInliner as one shared
    // instance.
    val definition_62: Function2<Scope, DefinitionParameters, HateoasInliner> = HateoasInlinerDefinition
    val beanDefinition_62 = org.koin.core.definition.BeanDefinition<HateoasInliner>(noQualifier,noQualifier,HateoasInliner::class).apply {
      val definition = definition_62
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_62,org.koin.core.definition.Options())
    // The badging system's factory takes no provider, and the result is kept as a single.
    val definition_63: Function2<Scope, DefinitionParameters, UserDetailBadgingSystem> = UserDetailBadgingSystemDefinition
    val beanDefinition_63 = org.koin.core.definition.BeanDefinition<UserDetailBadgingSystem>(noQualifier,noQualifier,UserDetailBadgingSystem::class).apply {
      val definition = definition_63
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_63,org.koin.core.definition.Options())
    // LocaleManagerDefinition(provider) is evaluated during invoke, so the factory exists at
    // registration. The LocaleManager it yields is still produced only at the first lookup.
    val definition_64: Function2<Scope, DefinitionParameters, LocaleManager> = LocaleManagerDefinition(provider)
    val beanDefinition_64 = org.koin.core.definition.BeanDefinition<LocaleManager>(noQualifier,noQualifier,LocaleManager::class).apply {
      val definition = definition_64
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_64,org.koin.core.definition.Options())
    // This factory value takes no provider argument, and the entry is keyed by the credential
    // provider's own class.
    val definition_65: Function2<Scope, DefinitionParameters, FabricCredentialProvider> = FabricCredentialProviderDefinition
    val beanDefinition_65 = org.koin.core.definition.BeanDefinition<FabricCredentialProvider>(noQualifier,noQualifier,FabricCredentialProvider::class).apply {
      val definition = definition_65
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_65,org.koin.core.definition.Options())
    // Session settings are built through a factory that receives the provider at registration
    // time. The instance itself appears lazily, like the other singles.
    val definition_66: Function2<Scope, DefinitionParameters, SessionSettings> = SessionSettingsDefinition(provider)
    val beanDefinition_66 = org.koin.core.definition.BeanDefinition<SessionSettings>(noQualifier,noQualifier,SessionSettings::class).apply {
      val definition = definition_66
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_66,org.koin.core.definition.Options())
    // The factory returns StubPlanningProvider, but the key is IPlanningProvider, so
    // get<IPlanningProvider>() is how callers reach it.
    val definition_67: Function2<Scope, DefinitionParameters, StubPlanningProvider> = PlanningProviderDefinition
    val beanDefinition_67 = org.koin.core.definition.BeanDefinition<IPlanningProvider>(noQualifier,noQualifier,IPlanningProvider::class).apply {
      val definition = definition_67
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_67,org.koin.core.definition.Options())
    // The factory returns StubUserAvailabilityProvider, keyed by the interface
    // IUserAvailabilityProvider. The concrete type cannot be looked up directly.
    val definition_68: Function2<Scope, DefinitionParameters, StubUserAvailabilityProvider> = UserAvailabilityProviderDefinition
    val beanDefinition_68 = org.koin.core.definition.BeanDefinition<IUserAvailabilityProvider>(noQualifier,noQualifier,IUserAvailabilityProvider::class).apply {
      val definition = definition_68
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_68,org.koin.core.definition.Options())
    // The ContextProvider factory is referenced without arguments, and the result is shared as one
    // instance.
    val definition_69: Function2<Scope, DefinitionParameters, ContextProvider> = ContextProviderDefinition
    val beanDefinition_69 = org.koin.core.definition.BeanDefinition<ContextProvider>(noQualifier,noQualifier,ContextProvider::class).apply {
      val definition = definition_69
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_69,org.koin.core.definition.Options())
    // The storage data manager's factory is given the provider during invoke. The manager itself
    // is built at the first get<StorageDataManager>().
    val definition_70: Function2<Scope, DefinitionParameters, StorageDataManager> = StorageDataManagerDefinition(provider)
    val beanDefinition_70 = org.koin.core.definition.BeanDefinition<StorageDataManager>(noQualifier,noQualifier,StorageDataManager::class).apply {
      val definition = definition_70
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_70,org.koin.core.definition.Options())
    // The factory returns AggregatedConfigManager, but the key is AggregatedConfig. Callers use
    // get<AggregatedConfig>(); the manager type has no key of its own here.
    val definition_71: Function2<Scope, DefinitionParameters, AggregatedConfigManager> = AggregatedConfigManagerDefinition(provider)
    val beanDefinition_71 = org.koin.core.definition.BeanDefinition<AggregatedConfig>(noQualifier,noQualifier,AggregatedConfig::class).apply {
      val definition = definition_71
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_71,org.koin.core.definition.Options())
    // The factory yields RESTEventHubManager, registered under EventHubManager, so only
    // get<EventHubManager>() finds it.
    val definition_72: Function2<Scope, DefinitionParameters, RESTEventHubManager> = RESTEventHubManagerDefinition(provider)
    val beanDefinition_72 = org.koin.core.definition.BeanDefinition<EventHubManager>(noQualifier,noQualifier,EventHubManager::class).apply {
      val definition = definition_72
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    module.declareDefinition(beanDefinition_72,org.koin.core.definition.Options())
    // The public config service's factory also takes the provider. It is the seventh factory here
    // constructed with it.
    val definition_73: Function2<Scope, DefinitionParameters, PublicConfigService> = PublicConfigServiceDefinition(provider)
    val beanDefinition_73 = org.koin.core.definition.BeanDefinition<PublicConfigService>(noQualifier,noQualifier,PublicConfigService::class).apply {
      val definition = definition_73
      val kind = Kind.Single
      this.definition = definition
      this.kind = kind
    }
    // This is the last registration. Every entry except the key provider is a lazy single, so the
    // order of these declarations does not set creation order. Lookups through the scope, such as
    // the clients fetching their builders, find their dependency wherever it was declared in this
    // list.
    module.declareDefinition(beanDefinition_73,org.koin.core.definition.Options())
  }
}

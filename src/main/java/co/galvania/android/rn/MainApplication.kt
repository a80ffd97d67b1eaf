/*
 * Sets everything up in onCreate: an anonymous CoreProvider subclass replaces only the module
 * list, and the Retrofit-built API interfaces go into a separate Koin module. Retrofit is not
 * defined in apis; each get<Retrofit>() is resolved from the other loaded module when a single is
 * first requested, because Koin builds singles lazily by default.
 */
package co.galvania.android.rn

import android.app.Application
import android.content.Context
import co.galvania.android.core.aggregatedconfig.api.AggregatedConfigApi
import co.galvania.android.core.app.publicconfig.PublicConfigNetworkInterface
import co.galvania.android.core.di.CoreProvider
import co.galvania.android.core.di.CoreProviderDiModule
import co.galvania.android.core.measurements.api.MeasurementsNetworkInterface
import co.galvania.android.core.module.ModuleManager
import co.galvania.android.core.sites.api.ISiteApiService
import co.galvania.android.core.storage.dataManager.StorageDataManagerNetwork
import co.galvania.android.core.version.api.IVersionService
import co.galvania.android.rn.webviewmodules.ChatlayerModule
import co.galvania.android.rn.webviewmodules.DoccleModule
import co.galvania.android.rn.webviewmodules.EventsModule
import co.galvania.android.rn.webviewmodules.PixiesetModule
import com.appstrakt.android.spencer.core.user.api.IUserService
import org.koin.core.context.startKoin
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The app's start: makes the CoreProvider with the app's modules and starts Koin with the core
 * definitions and the API interfaces.
 */
class MainApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // The four modules are built with the provider's appContext and its shared lazy
        // spencerConfig, and only when createModuleManager is called.
        val provider = object : CoreProvider(this) {
            override fun createModuleManager() = ModuleManager(listOf(
                ChatlayerModule(appContext, spencerConfig),
                DoccleModule(appContext, spencerConfig),
                EventsModule(appContext, spencerConfig),
                PixiesetModule(appContext, spencerConfig)
            ))
        }
        val apis = module {
            // Lets any definition ask for Context and get this Application.
            single<Context> { this@MainApplication }
            // Each single calls Retrofit.create once, on first request, and every later get
            // returns that same instance.
            single { get<Retrofit>().create(IUserService::class.java) }
            single { get<Retrofit>().create(ISiteApiService::class.java) }
            single { get<Retrofit>().create(IVersionService::class.java) }
            single { get<Retrofit>().create(AggregatedConfigApi::class.java) }
            single { get<Retrofit>().create(PublicConfigNetworkInterface::class.java) }
            single { get<Retrofit>().create(MeasurementsNetworkInterface::class.java) }
            single { get<Retrofit>().create(StorageDataManagerNetwork::class.java) }
        }
        // Koin can be started once per process and throws if started again; onCreate runs once per
        // Application, which keeps to that.
        startKoin {
            // Both modules are loaded in one call, so definitions in either can get definitions
            // from the other.
            modules(listOf(apis, module(moduleDeclaration = CoreProviderDiModule(provider))))
        }
    }
}

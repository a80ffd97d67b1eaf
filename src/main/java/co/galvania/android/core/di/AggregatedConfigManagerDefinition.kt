/*
 * Builds an AggregatedConfigManager when the scope resolves it, pairing a new
 * AggregatedConfigStorage over the CoreProvider's app context with collaborators taken from the
 * scope, which must already be registered.
 */
package co.galvania.android.core.di

import co.galvania.android.core.aggregatedconfig.api.AggregatedConfigApi
import co.galvania.android.core.aggregatedconfig.managers.AggregatedConfigManager
import co.galvania.android.core.aggregatedconfig.storage.AggregatedConfigStorage
import co.galvania.android.core.module.ModuleManager
import com.appstrakt.android.spencer.core.user.UserProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class AggregatedConfigManagerDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, AggregatedConfigManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): AggregatedConfigManager {
        // UserProvider is requested twice, once for the storage and once for the manager; the two
        // share one instance only if its registration returns the same object.
        return AggregatedConfigManager(
            storage = AggregatedConfigStorage(
                context = provider.appContext,
                userProvider = scope.get<UserProvider>()
            ),
            api = scope.get<AggregatedConfigApi>(),
            moduleManager = scope.get<ModuleManager>(),
            userProvider = scope.get<UserProvider>()
        )
    }
}

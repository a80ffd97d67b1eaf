/*
 * Pairs the scope's StorageDataManagerNetwork with the CoreProvider's spencerConfig to create a
 * StorageDataManager.
 */
package co.galvania.android.core.di

import co.galvania.android.core.storage.dataManager.StorageDataManager
import co.galvania.android.core.storage.dataManager.StorageDataManagerNetwork
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class StorageDataManagerDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, StorageDataManager> {
    /**
     * Parameters are ignored; each call makes a new instance, so any sharing comes from how this
     * definition is registered.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): StorageDataManager {
        return StorageDataManager(
            network = scope.get<StorageDataManagerNetwork>(),
            config = provider.spencerConfig
        )
    }
}

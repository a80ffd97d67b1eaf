/*
 * Creates an UpdateManager purely from the CoreProvider's application context and spencerConfig;
 * nothing is resolved from the scope, so it has no ordering dependency on other registrations.
 */
package co.galvania.android.core.di

import co.galvania.android.core.version.UpdateManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class UpdateManagerDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, UpdateManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateManager {
        return UpdateManager(
            context = provider.appContext,
            config = provider.spencerConfig
        )
    }
}

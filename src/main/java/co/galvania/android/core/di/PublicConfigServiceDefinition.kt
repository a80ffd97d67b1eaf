/*
 * Assembles a PublicConfigService from the CoreProvider's app context and spencerConfig, a new
 * PublicConfigKeyChain, and the scope's PublicConfigNetworkInterface.
 */
package co.galvania.android.core.di

import co.galvania.android.authentication.data.storage.IKeyProvider
import co.galvania.android.core.app.publicconfig.PublicConfigKeyChain
import co.galvania.android.core.app.publicconfig.PublicConfigNetworkInterface
import co.galvania.android.core.app.publicconfig.PublicConfigService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class PublicConfigServiceDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, PublicConfigService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): PublicConfigService {
        // Arguments are positional, so their order must match the PublicConfigService constructor;
        // the keychain is built per call from the app context and the scope's IKeyProvider.
        return PublicConfigService(
            provider.appContext,
            provider.spencerConfig,
            PublicConfigKeyChain(
                provider.appContext,
                scope.get<IKeyProvider>()
            ),
            scope.get<PublicConfigNetworkInterface>()
        )
    }
}

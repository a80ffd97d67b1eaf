/*
 * Returns a new FabricCredentialProvider per call, using neither the scope nor the parameters, so
 * no other registration is needed.
 */
package co.galvania.android.core.di

import co.galvania.android.core.error.view.FabricCredentialProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object FabricCredentialProviderDefinition : Function2<Scope, DefinitionParameters, FabricCredentialProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters) = FabricCredentialProvider()
}

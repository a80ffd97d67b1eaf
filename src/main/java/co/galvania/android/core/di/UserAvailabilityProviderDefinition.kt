package co.galvania.android.core.di

import co.galvania.android.core.availability.StubUserAvailabilityProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result is the stub class itself; CoreProviderDiModule registers it under
 * IUserAvailabilityProvider, so lookups request that interface.
 */
internal object UserAvailabilityProviderDefinition : Function2<Scope, DefinitionParameters, StubUserAvailabilityProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StubUserAvailabilityProvider {
        return StubUserAvailabilityProvider()
    }
}

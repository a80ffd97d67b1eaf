package co.galvania.android.core.di

import co.galvania.android.core.availability.StubUserAvailabilityProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result is the stub class itself, so lookups must request
 * StubUserAvailabilityProvider by that type.
 */
internal object UserAvailabilityProviderDefinition : Function2<Scope, DefinitionParameters, StubUserAvailabilityProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StubUserAvailabilityProvider {
        return StubUserAvailabilityProvider()
    }
}

package co.galvania.android.core.di

import co.galvania.android.core.user.relation.StubUserRelationsProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result type is the concrete stub class; CoreProviderDiModule registers it under
 * IUserRelationsProvider, so lookups ask for that interface.
 */
internal object UserRelationsProviderDefinition : Function2<Scope, DefinitionParameters, StubUserRelationsProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StubUserRelationsProvider {
        return StubUserRelationsProvider()
    }
}

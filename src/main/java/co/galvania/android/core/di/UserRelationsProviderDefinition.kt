package co.galvania.android.core.di

import co.galvania.android.core.user.relation.StubUserRelationsProvider
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result type is the concrete stub class, so lookups must ask for exactly that type.
 */
internal object UserRelationsProviderDefinition : Function2<Scope, DefinitionParameters, StubUserRelationsProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StubUserRelationsProvider {
        return StubUserRelationsProvider()
    }
}

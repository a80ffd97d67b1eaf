package co.galvania.android.core.di

import co.galvania.android.core.user.planning.StubPlanningProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The declared result is the stub class itself; CoreProviderDiModule registers it under
 * IPlanningProvider, so lookups request that interface.
 */
internal object PlanningProviderDefinition : Function2<Scope, DefinitionParameters, StubPlanningProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): StubPlanningProvider {
        return StubPlanningProvider()
    }
}

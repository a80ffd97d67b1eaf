/*
 * Wraps the scope's Retrofit instance in a new HateoasInliner, so Retrofit must be registered
 * before this resolves; the parameters go unused.
 */
package co.galvania.android.core.di

import co.galvania.android.core.api.hateoas.HateoasInliner
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object HateoasInlinerDefinition : Function2<Scope, DefinitionParameters, HateoasInliner> {
    override fun invoke(scope: Scope, params: DefinitionParameters): HateoasInliner {
        return HateoasInliner(
            retrofit = scope.get<Retrofit>()
        )
    }
}

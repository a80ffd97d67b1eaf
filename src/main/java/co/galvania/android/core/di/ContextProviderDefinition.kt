/*
 * Creates a new ContextProvider on each invocation, ignoring the scope and parameters, so it
 * depends on no other registration.
 */
package co.galvania.android.core.di

import com.appstrakt.android.spencer.core.data.provider.ContextProvider
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ContextProviderDefinition : Function2<Scope, DefinitionParameters, ContextProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): ContextProvider {
        return ContextProvider()
    }
}

/*
 * Wraps the IVersionService resolved from the scope in a new VersionService, so IVersionService
 * must be registered before this definition is resolved.
 */
package co.galvania.android.core.di

import co.galvania.android.core.version.VersionService
import co.galvania.android.core.version.api.IVersionService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object VersionServiceDefinition : Function2<Scope, DefinitionParameters, VersionService> {
    override fun invoke(scope: Scope, params: DefinitionParameters): VersionService {
        return VersionService(
            versionService = scope.get<IVersionService>()
        )
    }
}

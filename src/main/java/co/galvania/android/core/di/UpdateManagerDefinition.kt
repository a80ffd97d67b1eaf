package co.galvania.android.core.di

import co.galvania.android.core.version.UpdateManager
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * This is a class rather than an object because it reads the app context and config held by
 * CoreProvider.
 */
internal class UpdateManagerDefinition(private val outer: CoreProvider) : Function2<Scope, DefinitionParameters, UpdateManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateManager {
        return UpdateManager(
            context = outer.appContext,
            config = outer.spencerConfig
        )
    }
}

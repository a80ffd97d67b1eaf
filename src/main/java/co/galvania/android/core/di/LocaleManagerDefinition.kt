/*
 * Creates a LocaleManager from two sources: the spencerConfig held by the CoreProvider given at
 * construction, and UserSettings resolved from the scope, which must therefore be registered
 * first.
 */
package co.galvania.android.core.di

import co.galvania.android.core.storage.UserSettings
import com.appstrakt.android.spencer.core.language.LocaleManager
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class LocaleManagerDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, LocaleManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): LocaleManager {
        return LocaleManager(
            config = provider.spencerConfig,
            userSettings = scope.get<UserSettings>()
        )
    }
}

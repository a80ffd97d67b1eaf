/*
 * Creates SessionSettings backed by a private SharedPreferences file opened through the
 * CoreProvider's application context.
 */
package co.galvania.android.core.di

import android.content.Context
import co.galvania.android.core.storage.SessionSettings
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal class SessionSettingsDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, SessionSettings> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SessionSettings {
        // Renaming "session_settings" would open a different preferences file and leave previously
        // stored values behind.
        val preferences = provider.appContext.getSharedPreferences("session_settings", Context.MODE_PRIVATE)
        return SessionSettings(preferences)
    }
}

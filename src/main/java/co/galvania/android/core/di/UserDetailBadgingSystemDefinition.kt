/*
 * Returns a new UserDetailBadgingSystem per call with no constructor arguments, so it depends on
 * neither the scope, the parameters, nor any CoreProvider.
 */
package co.galvania.android.core.di

import co.galvania.android.core.badging.UserDetailBadgingSystem
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object UserDetailBadgingSystemDefinition : Function2<Scope, DefinitionParameters, UserDetailBadgingSystem> {
    override fun invoke(scope: Scope, params: DefinitionParameters): UserDetailBadgingSystem {
        return UserDetailBadgingSystem()
    }
}

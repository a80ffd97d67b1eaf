/*
 * Creates a SitesProvider whose collaborators, IUserService, ISiteApiService and UserProvider, are
 * all resolved from the scope; as an object with no CoreProvider, it reads nothing else, and each
 * must be registered beforehand.
 */
package co.galvania.android.core.di

import co.galvania.android.core.sites.SitesProvider
import co.galvania.android.core.sites.api.ISiteApiService
import com.appstrakt.android.spencer.core.user.UserProvider
import com.appstrakt.android.spencer.core.user.api.IUserService
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SitesProviderDefinition : Function2<Scope, DefinitionParameters, SitesProvider> {
    override fun invoke(scope: Scope, params: DefinitionParameters): SitesProvider {
        return SitesProvider(
            userService = scope.get<IUserService>(),
            siteApiService = scope.get<ISiteApiService>(),
            userProvider = scope.get<UserProvider>()
        )
    }
}

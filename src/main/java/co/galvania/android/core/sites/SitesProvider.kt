/*
 * Declares SitesProvider, built from the user API, the site API and the UserProvider;
 * MainApplication has Retrofit build the first two.
 */
package co.galvania.android.core.sites

import co.galvania.android.core.sites.api.ISiteApiService
import com.appstrakt.android.spencer.core.user.UserProvider
import com.appstrakt.android.spencer.core.user.api.IUserService

class SitesProvider(
    userService: IUserService,
    siteApiService: ISiteApiService,
    userProvider: UserProvider
)

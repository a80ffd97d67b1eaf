/*
 * Declares AggregatedConfigManager, an AggregatedConfig built from four collaborators: the config
 * storage, the config API, the ModuleManager holding the app's modules, and the UserProvider that
 * CoreProvider bases on the shared TokenStorage.
 */
package co.galvania.android.core.aggregatedconfig.managers

import co.galvania.android.core.aggregatedconfig.AggregatedConfig
import co.galvania.android.core.aggregatedconfig.api.AggregatedConfigApi
import co.galvania.android.core.aggregatedconfig.storage.AggregatedConfigStorage
import co.galvania.android.core.module.ModuleManager
import com.appstrakt.android.spencer.core.user.UserProvider

class AggregatedConfigManager(
    storage: AggregatedConfigStorage,
    api: AggregatedConfigApi,
    moduleManager: ModuleManager,
    userProvider: UserProvider
) : AggregatedConfig

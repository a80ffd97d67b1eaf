/*
 * Declares StorageDataManager, constructed from its network interface and the SpencerConfig.
 */
package co.galvania.android.core.storage.dataManager

import com.appstrakt.android.spencer.core.config.SpencerConfig

class StorageDataManager(
    network: StorageDataManagerNetwork,
    config: SpencerConfig
)

/*
 * Declares PublicConfigService, constructed from a Context, the SpencerConfig, a
 * PublicConfigKeyChain and a PublicConfigNetworkInterface.
 */
package co.galvania.android.core.app.publicconfig

import android.content.Context
import com.appstrakt.android.spencer.core.config.SpencerConfig

class PublicConfigService(
    context: Context,
    config: SpencerConfig,
    keyChain: PublicConfigKeyChain,
    network: PublicConfigNetworkInterface
)

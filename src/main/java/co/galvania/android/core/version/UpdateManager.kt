/*
 * Declares UpdateManager, constructed from a Context and the SpencerConfig.
 */
package co.galvania.android.core.version

import android.content.Context
import com.appstrakt.android.spencer.core.config.SpencerConfig

class UpdateManager(
    context: Context,
    config: SpencerConfig
)

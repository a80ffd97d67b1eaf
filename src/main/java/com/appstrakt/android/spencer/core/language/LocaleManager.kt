/*
 * LocaleManager takes a SpencerConfig and a UserSettings as plain constructor parameters, so it
 * keeps neither of them.
 */
package com.appstrakt.android.spencer.core.language

import co.galvania.android.core.storage.UserSettings
import com.appstrakt.android.spencer.core.config.SpencerConfig

class LocaleManager(
    config: SpencerConfig,
    userSettings: UserSettings
)

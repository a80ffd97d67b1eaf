package com.appstrakt.android.spencer.core.config

/**
 * The app's settings: the API base URL (ends in '/') and the sign-in service's token URL.
 */
class SpencerConfig(
    var apiBaseUrl: String,
    var tokenUrl: String
)

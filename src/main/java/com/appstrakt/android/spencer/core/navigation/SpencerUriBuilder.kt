/*
 * Holds one mutable path between calls, so chained setPath and clear calls change what the next
 * build returns.
 */
package com.appstrakt.android.spencer.core.navigation

import android.net.Uri

/**
 * Builds app Uris of the form scheme://path.
 */
class SpencerUriBuilder(private val scheme: String) {
    private var path = ""

    fun clear(): SpencerUriBuilder {
        path = ""
        return this
    }

    fun setPath(path: String): SpencerUriBuilder {
        this.path = path
        return this
    }

    /**
     * With an empty path, the parsed string is just the scheme followed by "://".
     */
    fun build(): Uri = Uri.parse("$scheme://$path")
}

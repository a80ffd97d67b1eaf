/*
 * Declares NativeFeedService as an empty class that implements FeedService without overriding
 * anything.
 */
package com.appstrakt.android.spencer.core.feed

import co.galvania.android.core.feed.FeedService

class NativeFeedService : FeedService

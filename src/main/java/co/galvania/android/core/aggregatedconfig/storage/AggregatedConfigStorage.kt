/*
 * Declares AggregatedConfigStorage, constructed from an Android Context and the UserProvider.
 */
package co.galvania.android.core.aggregatedconfig.storage

import android.content.Context
import com.appstrakt.android.spencer.core.user.UserProvider

class AggregatedConfigStorage(
    context: Context,
    userProvider: UserProvider
)

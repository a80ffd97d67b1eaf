/*
 * Declares PublicConfigKeyChain, constructed from a Context and an IKeyProvider.
 */
package co.galvania.android.core.app.publicconfig

import android.content.Context
import co.galvania.android.authentication.data.storage.IKeyProvider

class PublicConfigKeyChain(
    context: Context,
    keyProvider: IKeyProvider
)

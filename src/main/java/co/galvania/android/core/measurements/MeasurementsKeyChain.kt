/*
 * Declares MeasurementsKeyChain, constructed from a Context and an IKeyProvider.
 */
package co.galvania.android.core.measurements

import android.content.Context
import co.galvania.android.authentication.data.storage.IKeyProvider

class MeasurementsKeyChain(
    context: Context,
    keyProvider: IKeyProvider
)

/*
 * Declares RESTEventHubManager, an EventHubManager built from MeasurementsKeyChain, an
 * OkHttpClient and the Retrofit-built measurements interface.
 */
package co.galvania.android.core.measurements

import co.galvania.android.core.measurements.api.MeasurementsNetworkInterface
import okhttp3.OkHttpClient

class RESTEventHubManager(
    keychain: MeasurementsKeyChain,
    okHttpClient: OkHttpClient,
    measurementsNetworkInterface: MeasurementsNetworkInterface
) : EventHubManager

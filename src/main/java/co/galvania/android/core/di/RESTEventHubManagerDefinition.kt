/*
 * Builds a RESTEventHubManager from a MeasurementsKeyChain created per call, an OkHttpClient and
 * the scope's MeasurementsNetworkInterface; the keychain draws on the CoreProvider's app context
 * and the scope's IKeyProvider.
 */
package co.galvania.android.core.di

import co.galvania.android.authentication.data.storage.IKeyProvider
import co.galvania.android.core.measurements.MeasurementsKeyChain
import co.galvania.android.core.measurements.RESTEventHubManager
import co.galvania.android.core.measurements.api.MeasurementsNetworkInterface
import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal class RESTEventHubManagerDefinition(private val provider: CoreProvider) : Function2<Scope, DefinitionParameters, RESTEventHubManager> {
    override fun invoke(scope: Scope, params: DefinitionParameters): RESTEventHubManager {
        // The client is looked up under the qualifier named "ExternalHttpClient", so without a
        // definition registered under that exact name, resolution fails.
        return RESTEventHubManager(
            keychain = MeasurementsKeyChain(
                context = provider.appContext,
                keyProvider = scope.get<IKeyProvider>()
            ),
            okHttpClient = scope.get<OkHttpClient>(named("ExternalHttpClient")),
            measurementsNetworkInterface = scope.get<MeasurementsNetworkInterface>()
        )
    }
}

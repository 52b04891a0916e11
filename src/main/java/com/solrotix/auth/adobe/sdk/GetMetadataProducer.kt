/*
 * Fetches one metadata value for a string key from each AccessEnabler in sdk.state and sends the
 * mapped AdobeMetadata to a producer channel. The collector maps the key to a MetadataKey and
 * launches a listener for SetMetadataStatus events that feeds MetadataResultMapper. It then
 * installs sdk.stateHolder as the delegate and calls getMetadata. The previous delegate is
 * restored when the listener completes.
 */
package com.solrotix.auth.adobe.sdk

import android.util.Pair
import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.models.MetadataKey
import com.solrotix.auth.adobe.core.AdobeAuthEvent
import com.solrotix.auth.adobe.core.model.AdobeMetadata
import com.solrotix.auth.adobe.model.AdobeMetadataKeys
import com.solrotix.logging.LogTag
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class GetMetadataProducer(private val sdk: EspnAccessEnablerSdk, private val key: String) {

    suspend fun produce(scope: ProducerScope<AdobeMetadata>) {
        sdk.state.collect(GetMetadataCollector(sdk, key, scope))
    }

    private class GetMetadataCollector(
        private val sdk: EspnAccessEnablerSdk,
        private val key: String,
        private val scope: ProducerScope<AdobeMetadata>,
    ) : FlowCollector<AccessEnabler?> {
        override suspend fun emit(enabler: AccessEnabler?) {
            val previousDelegate = AccessEnabler.getDelegate()
            // Unrecognised keys give null, and that null is still passed to getMetadata.
            val metadataKey: MetadataKey? = when (key) {
                "tll" -> AdobeMetadataKeys.emptyKey
                "hba" -> AdobeMetadataKeys.hbaStatusKey
                "upstream-user-id" -> AdobeMetadataKeys.upstreamUserIdKey
                "package-id" -> AdobeMetadataKeys.packageIdKey
                "metaKeyTTLAuthZ" -> {
                    // Only this key is built here, with a resource_id argument; the others come
                    // prebuilt from AdobeMetadataKeys.
                    val metadataKey = MetadataKey(1)
                    metadataKey.addArgument(Pair.create("resource_id", ""))
                    metadataKey
                }
                else -> null
            }
            a0(
                sdk.events
                    .filterIsInstance<AdobeAuthEvent.SetMetadataStatus>()
                    .catch { GetMetadataErrorHandler().handle(it) }
                    .onEach { MetadataResultMapper(scope).map(it) }
            )
                .onCompletion { GetMetadataDelegateSetter(previousDelegate).set() }
                .launchIn(sdk.coroutineScope)
            // The listener is launched before the delegate swap and the request, and it runs in
            // sdk.coroutineScope rather than in the producer scope.
            AccessEnabler.setDelegate(sdk.stateHolder)
            LogTag.makeLogTag(sdk)
            enabler?.getMetadata(metadataKey)
            // Holds this emit open until the consumer closes or cancels the channel.
            scope.awaitClose() { }
        }
    }
}

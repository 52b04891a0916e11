/*
 * Reports the user's selected provider as (id, name) pairs into a producer channel. invoke saves
 * the SDK's current delegate, then collects the manager's enabler state. For an emitted enabler,
 * the collector starts listening for SelectedProvider events, points the SDK delegate at the
 * manager's state holder and asks for the selected provider. It then suspends until the channel
 * closes, when the listener is cancelled and the saved delegate is put back.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.adobe.adobepass.accessenabler.api.IAccessEnablerDelegate
import com.solrotix.auth.adobe.core.AdobeAuthEvent.SelectedProvider
import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException
import com.solrotix.logging.logWarn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class SelectedProviderChannelProducer(
    private val owner: AdobeAuthManager
) {

    suspend operator fun invoke(producerScope: ProducerScope<Pair<String, String>>) {

        // Hold the current adobe delegate
        val currentDelegate = AccessEnabler.getDelegate()

        owner.state.collect(
            AdobeSelectedProviderCollector(
                owner = owner,
                producerScope = producerScope,
                delegate = currentDelegate
            )
        )
    }

    private class AdobeSelectedProviderCollector(
        private val owner: AdobeAuthManager,
        private val producerScope: ProducerScope<Pair<String, String>>,
        private val delegate: IAccessEnablerDelegate?
    ) :
        FlowCollector<AccessEnabler?> {

        override suspend fun emit(value: AccessEnabler?) {
            // Launched in the manager's scope, not the producer's, so it runs until the awaitClose
            // callback cancels it; a missing id or name is sent as an empty string.
            val job = owner.events
                .filterIsInstance<SelectedProvider>()
                .catch { throw EnablerConfigException(it.message.toString()) }
                .onEach { producerScope.send(it.mvpdId.orEmpty() to it.mvpdName.orEmpty()) }
                .distinctUntilChanged()
                .onCompletion {
                    // Reset the delegate to what it was before we booted the SDK
                    delegate?.let { original ->
                        AccessEnabler.setDelegate(original)
                    }

                }
                .launchIn(owner.coroutineScope)

            AccessEnabler.setDelegate(owner.stateHolder)

            owner.logWarn { " $value == null in getSelectedProvider()" }
            value?.getSelectedProvider()

            // Suspends emit, so later state values are not handled until the channel closes.
            producerScope.awaitClose { job.cancel() }
        }

    }
}

/*
 * Runs an authentication check for each AccessEnabler value from sdk.state and forwards the result
 * to a Boolean producer channel. For each value, the collector installs sdk.stateHolder as the
 * AccessEnabler delegate and listens for AuthenticationStatus events. It then starts the check and
 * hands each status to AuthStatusEmitter. The earlier delegate is restored when that stream
 * completes.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.auth.adobe.core.AdobeAuthEvent
import com.solrotix.auth.adobe.core.observability.AuthEvent
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.a0
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class CheckAuthenticationProducer(private val sdk: EspnAccessEnablerSdk) {

    suspend fun produce(scope: ProducerScope<Boolean>) {
        sdk.observabilityListener.onEvent(AuthEvent.CheckAuthentication, mapOf("status" to "started"))
        sdk.state.collect(CheckAuthenticationCollector(sdk, scope))
    }

    private class CheckAuthenticationCollector(
        private val sdk: EspnAccessEnablerSdk,
        private val scope: ProducerScope<Boolean>,
    ) : FlowCollector<AccessEnabler?> {
        override suspend fun emit(enabler: AccessEnabler?) {
            // Captured before the swap so onCompletion can put it back; a null previous delegate
            // is not restored.
            val previousDelegate = AccessEnabler.getDelegate()
            AccessEnabler.setDelegate(sdk.stateHolder)
            val statusEvents = sdk.events.filterIsInstance<AdobeAuthEvent.AuthenticationStatus>()
            a0(
                statusEvents
                    .onStart { enabler?.checkAuthentication() }
                    .catch { CheckAuthenticationErrorHandler().handle(it) }
                    .onEach { AuthStatusEmitter(sdk, scope).emit(it) }
            )
                .onCompletion { DelegateSetter(previousDelegate).set() }
                .flowOn(sdk.appCoroutineDispatchers.flowDispatcher)
                .launchIn(sdk.coroutineScope)
            // Suspends until the channel is closed or cancelled, so later sdk.state values wait
            // behind this one.
            scope.awaitClose { /* no-op */ }
        }
    }
}

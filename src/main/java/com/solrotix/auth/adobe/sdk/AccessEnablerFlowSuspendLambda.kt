/*
 * Supplies an AccessEnabler to a flow collector. An existing SDK instance is emitted at once.
 * Otherwise a new one is created, given the sdk's stateHolder as delegate, and asked to set its
 * requestor. The outcome arrives later as a RequestorComplete event on sdk.events, which the
 * nested collector turns into either the enabler or null, reporting success or failure to the
 * listener. Any setup error other than cancellation is reported and emitted as null.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.auth.adobe.core.AdobeAuthEvent.RequestorComplete
import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException
import com.solrotix.auth.adobe.core.observability.AuthEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterIsInstance

class AccessEnablerFlowSuspendLambda(private val sdk: EspnAccessEnablerSdk) {
    suspend fun collectAccessEnabler(collector: FlowCollector<AccessEnabler?>) {
        // An existing instance is emitted without any init event being reported, and the function
        // returns before any setup.
        if (AccessEnabler.getCurrentInstance() != null) {
            collector.emit(AccessEnabler.getCurrentInstance())
            return
        }
        try {
            val enabler = AccessEnabler.Factory.getInstance(
                sdk.context,
                sdk.authorizationConfigRepository.adobeEnvironment,
                sdk.authorizationConfigRepository.adobePassSoftwareStatement,
                null
            )

            // The delegate is set before setRequestor, so the requestor callbacks that follow have
            // a delegate to reach.
            AccessEnabler.setDelegate(sdk.stateHolder)

            enabler.setRequestor(
                sdk.authorizationConfigRepository.adobePassRequestorId,
                sdk.authorizationConfigRepository.adobeUrls
            )
            // collect keeps suspending for as long as sdk.events runs, so every RequestorComplete
            // that arrives is handled, not only the first.
            sdk.events.filterIsInstance<RequestorComplete>()
                .collect(AccessEnablerFlowCollector(sdk,collector, enabler))
        } catch (error: Throwable) {
            // Cancellation is rethrown so the coroutine still stops instead of being reported as a
            // failure and emitting null.
            if (error is CancellationException) throw error
            sdk.observabilityListener.onEvent(
                operation = AuthEvent.AccessEnablerInitFailed,
                mapOf("message" to (error.message ?: ""))
            )
            collector.emit(null)
        }
    }
    private class AccessEnablerFlowCollector(private val sdk: EspnAccessEnablerSdk, private val collector: FlowCollector<AccessEnabler?>, private val enabler: AccessEnabler) :
        FlowCollector<RequestorComplete> {
        override suspend fun emit(value: RequestorComplete) {
                // Status 1 emits the enabler and status 0 emits null after a failure report. Any
                // other status throws, and the outer catch handles it. For example, status 2 is
                // reported with the message Unknown status and then null is emitted.
                when (value.status) {
                    0 -> {
                        sdk.observabilityListener.onEvent(
                            operation = AuthEvent.AccessEnablerInitFailed,
                            mapOf("message" to ("requestor complete error"))
                        )
                        collector.emit(null)
                    }
                    1 -> {
                        sdk.observabilityListener.onEvent(
                            operation = AuthEvent.AccessEnablerInitialized,
                            attributes = emptyMap()
                        )
                        collector.emit(enabler)
                    }
                    else -> throw EnablerConfigException("Unknown status")
                }
        }
    }
}

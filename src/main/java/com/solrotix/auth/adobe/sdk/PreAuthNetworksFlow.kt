/*
 * Turns one pre-authorization request into a flow. Collecting it first asks the access enabler to
 * check the given resource names. It then passes on only the PreauthorizedResources events the
 * manager publishes, and rewraps any upstream failure as EnablerConfigException.
 */
package com.solrotix.auth.adobe.sdk

import com.adobe.adobepass.accessenabler.api.AccessEnabler
import com.solrotix.auth.adobe.core.AdobeAuthEvent.PreauthorizedResources
import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException
import com.solrotix.logging.logWarn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.onStart

/**
 * Chucks [PreauthorizedResources] from the provided list of [resources] ensuring the [PeAuthNetworksFlow] finish/catches
 * when discreet chucks are delivered
 */
class PeAuthNetworksFlow(
    private val owner: AdobeAuthManager,
    private val enabler: AccessEnabler?
) {
    operator fun invoke(resources: List<String>):
            Flow<PreauthorizedResources> =
        owner.events
            .onStart {
                owner.logWarn { "Checking pre auth" }
                // With a null enabler no request is sent, so the flow only yields results that
                // other requests produce.
                enabler?.checkPreauthorizedResources(arrayListOf<String>().apply {
                    addAll(resources)
                })
            }
            .filterIsInstance<PreauthorizedResources>()
            .catch { throw EnablerConfigException(it.message.toString()) }
}

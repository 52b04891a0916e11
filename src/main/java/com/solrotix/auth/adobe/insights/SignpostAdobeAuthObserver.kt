/*
 * Forwards auth observability events to a SignpostManager. Each AuthEvent is mapped to its
 * AdobeAuthEvent constant and tracked at INFO level with the caller's attributes as parameters.
 */
package com.solrotix.auth.adobe.insights

import com.solrotix.auth.adobe.core.observability.AuthEvent
import com.solrotix.auth.adobe.core.observability.AuthEventListener
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.framework.insights.signpostmanager.trackWithDefaults
import com.solrotix.insights.core.recorder.LogLevel
import com.solrotix.observability.constant.event.AdobeAuthEvent

class SignpostAdobeAuthObserver(
    val signpostManager: SignpostManager,
) : AuthEventListener {
    override fun onEvent(
        operation: AuthEvent,
        attributes: Map<String, Any>,
    ) {
        // This when has no else branch, so it compiles only while it covers every AuthEvent. A new
        // AuthEvent needs a branch here.
        val event = when (operation) {
            AuthEvent.CheckAuthentication -> AdobeAuthEvent.CHECK_AUTHENTICATION
            AuthEvent.AccessEnablerInitialized -> AdobeAuthEvent.ACCESS_ENABLER_INITIALIZED
            AuthEvent.AccessEnablerInitFailed -> AdobeAuthEvent.ACCESS_ENABLER_INIT_FAILED
            AuthEvent.AccessEnablerProvided -> AdobeAuthEvent.ACCESS_ENABLER_PROVIDED
        }
        signpostManager.trackWithDefaults(
            cuentoEvent = event,
            parameters = attributes.toMutableMap(),
            level = LogLevel.INFO,
        )
    }
}

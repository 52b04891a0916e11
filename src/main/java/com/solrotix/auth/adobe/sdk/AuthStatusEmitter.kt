/*
 * Turns one authentication-status event into a Boolean on the producer channel, and logs a
 * CheckAuthentication observability event for each outcome first. Status 0 sends false and status
 * 1 sends true. Any other value is logged as failed with "Unknown status" and raised as an
 * EnablerConfigException.
 */
package com.solrotix.auth.adobe.sdk

import com.solrotix.auth.adobe.core.AdobeAuthEvent
import com.solrotix.auth.adobe.core.acessenabler.EnablerConfigException
import com.solrotix.auth.adobe.core.observability.AuthEvent
import kotlinx.coroutines.channels.ProducerScope

class AuthStatusEmitter(private val sdk: EspnAccessEnablerSdk, private val channel: ProducerScope<Boolean>) {

    /**
     * Logging comes before send, so the outcome is recorded even while send is suspended.
     */
    suspend fun emit(item: AdobeAuthEvent.AuthenticationStatus) {
        when (item.status) {
            0 -> {
                sdk.observabilityListener.onEvent(AuthEvent.CheckAuthentication, mapOf("status" to "failed"))
                channel.send(false)
            }
            1 -> {
                sdk.observabilityListener.onEvent(AuthEvent.CheckAuthentication, mapOf("status" to "succeeded"))
                channel.send(true)
            }
            else -> {
                sdk.observabilityListener.onEvent(
                    AuthEvent.CheckAuthentication,
                    mapOf("status" to "failed", "errorMessage" to "Unknown status")
                )
                throw EnablerConfigException("Unknown status")
            }
        }
    }
}

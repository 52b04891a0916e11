/*
 * Reports AccessEnablerInitFailed with the error's message, then always throws
 * EnablerTokenException. A null message becomes an empty string in both.
 */
package com.solrotix.auth.adobe.sdk

import com.solrotix.auth.adobe.core.acessenabler.EnablerTokenException
import com.solrotix.auth.adobe.core.observability.AuthEvent

class AccessEnablerErrorHandler(private val sdk: EspnAccessEnablerSdk) {
    suspend fun handleError(error: Throwable) {
        sdk.observabilityListener.onEvent(
            operation = AuthEvent.AccessEnablerInitFailed,
            mapOf("message" to (error.message ?: ""))
        )
        throw EnablerTokenException(error.message.orEmpty())
    }
}

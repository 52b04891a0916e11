package com.solrotix.auth.adobe.core.observability

/**
 * Receives each auth event together with a free-form map of its attributes.
 */
interface AuthEventListener {
    fun onEvent(
        operation: AuthEvent,
        attributes: Map<String, Any>
    )

    /**
     * Reports a failed authentication with its message, as a failed CheckAuthentication.
     */
    fun onAuthFailed(message: String) {
        onEvent(AuthEvent.CheckAuthentication, mapOf("status" to "failed", "errorMessage" to message))
    }

    /**
     * Reports the provider the user is now signed in with; null when no provider is signed in.
     */
    fun onProviderChanged(mvpdId: String?) {
        onEvent(
            AuthEvent.CheckAuthentication,
            if (mvpdId != null) mapOf("status" to "succeeded", "mvpdId" to mvpdId) else mapOf("status" to "failed")
        )
    }
}

package com.solrotix.auth.adobe.core.observability

/**
 * Receives each auth event together with a free-form map of its attributes.
 */
interface AuthEventListener {
    fun onEvent(
        operation: AuthEvent,
        attributes: Map<String, Any>
    )
}

package com.solrotix.auth.adobe.core.observability

/**
 * Receives each auth event together with a free-form map of parameters whose values may be null.
 */
interface AuthEventListener {
    fun onEvent(
        event: AuthEvent,
        params: Map<String, Any?>
    )
}

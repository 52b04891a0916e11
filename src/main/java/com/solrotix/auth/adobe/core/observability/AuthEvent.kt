/*
 * Closed set of authentication lifecycle events, each a singleton object with no data.
 */
package com.solrotix.auth.adobe.core.observability

sealed class AuthEvent {
    data object AccessEnablerInitFailed : AuthEvent()
    data object AccessEnablerInitialized : AuthEvent()
    data object AccessEnablerProvided : AuthEvent()
    data object CheckAuthentication : AuthEvent()
}

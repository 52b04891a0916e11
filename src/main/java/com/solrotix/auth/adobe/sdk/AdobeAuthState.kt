package com.solrotix.auth.adobe.sdk

/**
 * What the access enabler last reported: the authentication status and the answer to the last
 * authorization request. Either is null until the enabler has reported it.
 */
data class AdobeAuthState(
    val authenticationStatus: AdobeAuthenticationStatus?,
    val authorizationStatus: AdobeAuthorizationStatus?,
)

/**
 * The access enabler's authentication answer: signed in with the provider [LoggedIn.mvpdId] (null while
 * the enabler has not named it), or not signed in.
 */
sealed interface AdobeAuthenticationStatus {
    data class LoggedIn(val mvpdId: String?) : AdobeAuthenticationStatus
    data object NotLoggedIn : AdobeAuthenticationStatus
}

/**
 * The access enabler's answer to an authorization (token) request: a token was given, or the request was
 * refused.
 */
enum class AdobeAuthorizationStatus {
    AUTHORIZED,
    DENIED
}

/**
 * The authorization status that AdobeAuthManager reports as a refused entitlement.
 */
internal val adobeEntitlementDeniedIdentifier = AdobeAuthorizationStatus.DENIED

package com.solrotix.auth.adobe.sdk

/**
 * The changes that AdobeAuthManager folds into its [AdobeAuthState]. Sealed, so the manager's reducer is
 * exhaustive without an else branch.
 */
sealed interface AdobeAuthEvent {

    data class AuthenticationStatusChangeEvent(
        val authenticationStatus: AdobeAuthenticationStatus
    ) : AdobeAuthEvent

    data class AuthorizationStatusChangeEvent(
        val authorizationStatus: AdobeAuthorizationStatus
    ) : AdobeAuthEvent

    data object MetaDataStatusChangeEvent : AdobeAuthEvent

    data object AdobeLibraryError : AdobeAuthEvent

    sealed interface AdobeAccessEnablerFailure : AdobeAuthEvent {
        data object ReinitFailure : AdobeAccessEnablerFailure
    }
}

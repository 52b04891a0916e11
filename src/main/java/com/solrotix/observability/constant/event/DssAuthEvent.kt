/*
 * Ten SdkEvent constants for authorization, reauthorization, logout, service errors and
 * expired-authentication callbacks, each holding a camelCase string in value.
 */
package com.solrotix.observability.constant.event

enum class DssAuthEvent(val value: String): SdkEvent {
    /**
     * Authorization and logout each have a plain, success and failure entry.
     */
    DSS_AUTHORIZATION("dssAuthorization"),
    DSS_AUTHORIZATION_SUCCESS("dssAuthorizationSuccess"),
    DSS_AUTHORIZATION_FAILURE("dssAuthorizationFailure"),
    DSS_REAUTHORIZE("dssReauthorize"),
    DSS_LOGOUT("dssLogout"),
    DSS_LOGOUT_SUCCESS("dssLogoutSuccess"),
    DSS_LOGOUT_FAILURE("dssLogoutFailure"),
    DSS_SERVICE_ERROR("dssServiceError"),
    DSS_AUTHENTICATION_EXPIRED_CALLBACK("dssAuthenticationExpiredCallback"),
    DSS_AUTHENTICATION_EXPIRED_CALLBACK_ERROR("dssAuthenticationExpiredCallbackError")
}

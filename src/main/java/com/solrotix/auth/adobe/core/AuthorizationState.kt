/*
 * Authorization outcomes; the default value of AdobeAuthorizationState uses TVE_NOT_AUTHORIZED.
 */
package com.solrotix.auth.adobe.core

enum class AuthorizationState {
    TVE_NOT_AUTHENTICATED,
    TVE_AUTHENTICATED,
    TVE_NOT_AUTHORIZED,
    TVE_OTHER_ERROR,
    DIRECT_AUTHENTICATED,
    ISP_AUTHENTICATED,
    OPEN_AUTHENTICATED
}

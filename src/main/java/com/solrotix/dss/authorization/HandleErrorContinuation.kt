/*
 * Calls the authorizer's exception handling with no service error and fromQAM false.
 */
package com.solrotix.dss.authorization

class HandleErrorContinuation(private val authorizer: EspnDssSessionAuthorizer) {
    suspend operator fun invoke() =
        authorizer.handleAuthorizationExceptions(serviceError = null, fromQAM = false)
}

/*
 * Runs the authorizer's authorize with forceRefresh and fromDssAuthorization both false, returning
 * its result.
 */
package com.solrotix.dss.authorization

class AuthorizeSessionContinuation(private val authorizer: EspnDssSessionAuthorizer) {
    suspend operator fun invoke() =
        authorizer.authorize(forceRefresh = false, fromDssAuthorization = false)
}

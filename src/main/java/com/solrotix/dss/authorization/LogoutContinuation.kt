/*
 * Forwards to the authorizer's session logout and returns its result.
 */
package com.solrotix.dss.authorization

class LogoutContinuation(private val authorizer: EspnDssSessionAuthorizer) {
    suspend operator fun invoke() =
        authorizer.logoutSession()
}

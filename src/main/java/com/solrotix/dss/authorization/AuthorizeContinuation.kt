/*
 * Callable that forwards to the authorizer's session authorization and returns its result.
 */
package com.solrotix.dss.authorization

class AuthorizeContinuation(private val authorizer: EspnDssSessionAuthorizer) {
    suspend operator fun invoke() =
        authorizer.authorizeSession()
}

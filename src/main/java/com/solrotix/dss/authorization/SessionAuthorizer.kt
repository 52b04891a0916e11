package com.solrotix.dss.authorization

/**
 * Authorizes the DSS session for the signed-in user and logs it out again; both report failure
 * through the Result.
 */
interface SessionAuthorizer {
    suspend fun authorize(): Result<Unit>
    suspend fun logout(): Result<Unit>
}

package com.solrotix.dss.authorization

/**
 * renewToken returns Any, so callers must cast its result themselves.
 */
interface SessionAuthorizer {
    suspend fun fetchToken(): String
    suspend fun renewToken(): Any
}

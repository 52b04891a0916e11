/*
 * Receives the result of a token refresh: the new token, or the error.
 */
package com.solrotix.watchespn.sdk

interface TokenRefreshCallback {

    fun tokenRefreshed(token: String)

    fun onError(error: Throwable)
}

package com.jalnovo.sdk.edge.request.common

/**
 * Implementations must return from getAccessToken without waiting; null means no token is
 * available yet.
 */
public interface ITokenProvider {
    /**
     * Get the access token. The result is expected to be immediate,
     * so if no token is available return `null`.
     */
    public fun getAccessToken(): String?

    /**
     * Whenever a request requires token refresh this method will be called.
     * It is up to the implementation to refresh and cache the token appropriately.
     */
    public fun refreshAccessToken()
}

package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.plugin.Extension
import com.jalnovo.sdk.token.AccessContext
import io.reactivex.Single

/**
 * Single and blocking accessors both read the same current token.
 */
interface AccessTokenProvider : Extension {
    /**
     * Returns an Access Token.
     */
    fun getAccessToken(transaction: ServiceTransaction): Single<String>

    /**
     * Returns the current access token synchronously, or null.
     */
    fun getAccessTokenBlocking(transaction: ServiceTransaction): String?

    /**
     * Returns the current [AccessContext].
     */
    fun getAccessContext(transaction: ServiceTransaction): Single<AccessContext?>

    /**
     * Ensures a valid Access Token is available and returns it.
     *
     * @see getAccessToken
     */
    fun ensureValidToken(transaction: ServiceTransaction): Single<String>
}

/*
 * Contract for sending a token exchange request with a token map, emitting an
 * AccessContextBuilder.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.internal.service.ServiceTransaction

import io.reactivex.Single

internal interface TokenClient {
    fun exchange(
        transaction: ServiceTransaction,
        request: TokenExchangeRequest,
        tokenMap: Map<String, String?>
    ): Single<AccessContextBuilder>
}

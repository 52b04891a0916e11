/*
 * Contract for exchanging an ID token plus token map for an access token over GraphQL, returning
 * the response directly rather than as a Single.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction

internal interface GraphQlTokenExchangeManager {
    fun exchangeIDTokenForAccessToken(
        transaction: ServiceTransaction,
        tokenMap: Map<String, String?>,
        idToken: String
    ): ResponseWithRegionAndDate<GraphQlResponse<ExchangeIDTokenForAccessTokenResultWrapper>>
}

/*
 * Trades an ID token for an access token. It builds a GraphQL exchange request around the ID token
 * and runs it synchronously through GraphQlManagerBlocking, under the token-exchange orchestration
 * telemetry event and with the caller's token map.
 */
package com.jalnovo.sdk.internal.token

import com.jalnovo.sdk.content.GraphQlResponse
import com.jalnovo.sdk.internal.configuration.TOKEN_EXCHANGE_ORCHESTRATION
import com.jalnovo.sdk.internal.graphql.GraphQlManagerBlocking
import com.jalnovo.sdk.internal.service.ResponseWithRegionAndDate
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import javax.inject.Inject

internal class DefaultGraphQlTokenExchangeManager @Inject constructor(
    private val graphQlManagerBlocking: GraphQlManagerBlocking) : GraphQlTokenExchangeManager {

    override fun exchangeIDTokenForAccessToken(transaction: ServiceTransaction,
                                               tokenMap: Map<String, String?>,
                                               idToken: String):
        ResponseWithRegionAndDate<GraphQlResponse<ExchangeIDTokenForAccessTokenResultWrapper>> {
        // The input's second field is always null here, so only the ID token is sent.
        val request = ExchangeIDTokenForAccessTokenRequest.init(
            ExchangeIDTokenForAccessTokenInput(idToken, null))
        // The trailing lambda gives queryBlocking orchestration.query from its argument.
        return graphQlManagerBlocking.queryBlocking(
            transaction,
            request,
            tokenMap,
            Dust.Events.TOKEN_EXCHANGE_ORCHESTRATION,
            ExchangeIDTokenForAccessTokenResultWrapper::class.java) { it.orchestration.query }
    }
}

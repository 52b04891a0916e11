/*
 * Builds the GraphQL request for the exchangeIDTokenForAccessToken mutation by pairing a fixed
 * query text with the caller's input, which is passed as the $input variable.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ExchangeIDTokenForAccessTokenRequest(
    override val query: String,
    override val variables: ExchangeIDTokenForAccessTokenRequestVariables,
    override val operationName: String = "exchangeIDTokenForAccessToken"
) : GraphQlRequest<ExchangeIDTokenForAccessTokenRequestVariables> {
    companion object {
        /**
         * Wraps input so it serializes under the "input" key that the query's $input variable
         * reads; operationName keeps its default, which matches the mutation name in QUERY.
         */
        fun init(input: ExchangeIDTokenForAccessTokenInput) = ExchangeIDTokenForAccessTokenRequest(
            QUERY,
            ExchangeIDTokenForAccessTokenRequestVariables(input)
        )

        // language=GraphQL
        private const val QUERY: String =
            """mutation exchangeIDTokenForAccessToken(${'$'}input: ExchangeIDTokenForAccessTokenInput!) {
    exchangeIDTokenForAccessToken(input: ${'$'}input) {
        activeSession {
            sessionId
        }
    }
}"""
    }
}

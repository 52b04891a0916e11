package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

/**
 * A GraphQL mutation request that exchanges a device grant for an access token.
 *
 * @param variables       The variables for the query.
 * @param operationName   The name of the primary query operation.
 */
@JsonClass(generateAdapter = true)
 @Keep
internal data class ExchangeDeviceGrantForAccessTokenMutationRequest (
    override val query: kotlin.String,
    override val variables: ExchangeDeviceGrantForAccessTokenMutationRequestVariables,
    override val operationName: kotlin.String = "exchangeDeviceGrantForAccessToken"
) : GraphQlRequest<ExchangeDeviceGrantForAccessTokenMutationRequestVariables> {
    /**
     * Builds the request with the fixed query text; operationName keeps its default.
     */
    companion object {
        fun init(
           exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput
        ) = ExchangeDeviceGrantForAccessTokenMutationRequest(
            query = QUERY,
            variables = ExchangeDeviceGrantForAccessTokenMutationRequestVariables(
                exchangeDeviceGrantForAccessToken = exchangeDeviceGrantForAccessToken
            )
        )

        /**
         * The dollar sign is escaped so it reaches the server literally and Kotlin does not treat
         * it as a template. The empty expression adds no selection.
         */
        private const val QUERY = """
     mutation exchangeDeviceGrantForAccessToken(${'$'}exchangeDeviceGrantForAccessToken: ExchangeDeviceGrantForAccessTokenInput!) {
       exchangeDeviceGrantForAccessToken(exchangeDeviceGrantForAccessToken: ${'$'}exchangeDeviceGrantForAccessToken) {
         accepted
         ${""}
       }
     }
     """
    }

}

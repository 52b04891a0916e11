/*
 * Describes the GraphQL request that exchanges an account delegation refresh token and a device
 * refresh token, and asks only for the resulting activeSession.sessionId. init nests the two
 * tokens in the input and variables wrappers and pairs them with the fixed mutation text.
 * operationName defaults to the mutation's own name.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ExchangeAccountDelegationRefreshTokenMutationRequest(override val query: String,
                                                                override val variables: ExchangeAccountDelegationRefreshTokenMutationRequestVariables,
                                                                override val operationName: String = "exchangeAccountDelegationRefreshToken") :
    GraphQlRequest<ExchangeAccountDelegationRefreshTokenMutationRequestVariables> {
    companion object {
        /**
         * Each ${'$'} produces a literal dollar sign inside the raw string, so GraphQL receives
         * the variable $exchangeAccountDelegationRefreshToken. Its name must match the variables
         * object's key.
         */
        private const val QUERY = """
            mutation exchangeAccountDelegationRefreshToken(${'$'}exchangeAccountDelegationRefreshToken: ExchangeAccountDelegationRefreshTokenInput!) {
              exchangeAccountDelegationRefreshToken(exchangeAccountDelegationRefreshToken: ${'$'}exchangeAccountDelegationRefreshToken) {
                activeSession {
                  sessionId
                }
              }
            }
        """

        /**
         * operationName is left out here, so the constructor default fills it in.
         */
        fun init(accountDelegationRefreshToken: String, deviceRefreshToken: String): ExchangeAccountDelegationRefreshTokenMutationRequest {
            return ExchangeAccountDelegationRefreshTokenMutationRequest(
                QUERY, ExchangeAccountDelegationRefreshTokenMutationRequestVariables(ExchangeAccountDelegationRefreshTokenInput(accountDelegationRefreshToken, deviceRefreshToken)))
        }
    }
}

/*
 * Models the GraphQL request body that sends a refresh token and asks for the active session's ID.
 * Callers build it through init, so the query text and its variables stay paired.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class RefreshTokenMutationRequest(
    override val query: String,
    override val variables: RefreshTokenMutationRequestVariables,
    override val operationName: String = "refreshToken"
    ) : GraphQlRequest<RefreshTokenMutationRequestVariables> {

        companion object {
            /**
             * The dollar signs are escaped so that Kotlin keeps $refreshToken literal instead of
             * interpolating it.
             */
            private const val QUERY =
                "\n     mutation refreshToken(\$refreshToken: RefreshTokenInput!) {\n       refreshToken(refreshToken: \$refreshToken) {\n         activeSession {\n           sessionId\n         }\n       }\n     }\n     "

            fun init(refreshToken: RefreshTokenInput): RefreshTokenMutationRequest {
                return RefreshTokenMutationRequest(QUERY, RefreshTokenMutationRequestVariables(refreshToken))
            }
        }
}

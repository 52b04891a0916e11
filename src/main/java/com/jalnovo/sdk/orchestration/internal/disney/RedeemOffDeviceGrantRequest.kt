package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

/**
 * Redeem offDeviceGrant request
 *
 * @param query The query string
 * @param variables The request variables
 */

@JsonClass(generateAdapter = true)
@Keep
internal data class RedeemOffDeviceGrantRequest(
    override val query: String,
    override val variables: RedeemOffDeviceGrantRequestVariables
): GraphQlRequest<RedeemOffDeviceGrantRequestVariables> {
    // In the body, not the constructor: the adapter neither reads nor writes it.
    override val operationName: String = "redeemOffDeviceGrant"


    companion object {
        /**
         * The dollar sign is inserted through ${"$"} so that Kotlin does not treat $input as
         * string interpolation inside the raw string. The mutation takes one non-null input and
         * selects only the "accepted" field.
         */
        private const val QUERY = """
            mutation redeemOffDeviceGrant(${"$"}input: RedeemOffDeviceGrantInput!) {
                redeemOffDeviceGrant(redeemOffDeviceGrant: ${"$"}input) {
                    accepted
                }
            }
        """
    }
}

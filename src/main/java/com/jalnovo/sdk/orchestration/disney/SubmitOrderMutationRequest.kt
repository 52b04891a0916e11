/*
 * Defines the request body for the submitOrder GraphQL mutation, pairing query text with variables
 * and defaulting the operation name to that mutation; Moshi serializes it through
 * SubmitOrderMutationRequestJsonAdapter.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SubmitOrderMutationRequest(
    override val query: String,
    override val variables: SubmitOrderMutationRequestVariables,
    override val operationName: String = "submitOrder",
) : GraphQlRequest<SubmitOrderMutationRequestVariables> {
    companion object {

        // language=graphql
        private val QUERY: String = """
     mutation submitOrder(${"$"}submitOrder: SubmitOrderInput!) {
       submitOrder(submitOrder: ${"$"}submitOrder) {
         orderGuid
         
       }
     }
     """
    }
}

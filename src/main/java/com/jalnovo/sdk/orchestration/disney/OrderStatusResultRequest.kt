/*
 * Request body for the orderStatus query: the query text, variables holding orderGuid, and an
 * operation name that defaults to "orderStatus".
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class OrderStatusResultRequest(
        override val query: String,
        override val variables: OrderStatusResultRequestVariables,
        override val operationName: String = "orderStatus")
    : GraphQlRequest<OrderStatusResultRequestVariables> {

    companion object {
        /**
         * ${'$'} produces a literal dollar sign, because a bare $ in a raw string starts a Kotlin
         * template.
         */
        const val QUERY = """
    query orderStatus(${'$'}orderGuid: String!) {
      orderStatus(orderGuid: ${'$'}orderGuid) {
        status
       }
     }
  """
    }
}

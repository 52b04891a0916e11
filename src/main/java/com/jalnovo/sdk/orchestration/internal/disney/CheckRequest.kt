package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class CheckRequest(
    override val query: String,
    override val variables: CheckRequestVariables
) : GraphQlRequest<CheckRequestVariables> {
    // In the body, not the constructor: the adapter neither reads nor writes it.
    override val operationName: String = "check"

    /**
     * The email is sent as a GraphQL variable rather than spliced into the query text, so the
     * query string stays constant.
     */
    companion object {
        const val QUERY = """
        query(${'$'}email: String!) {
          check(email: ${'$'}email) {
            operations
           }
         }
        """
    }
}

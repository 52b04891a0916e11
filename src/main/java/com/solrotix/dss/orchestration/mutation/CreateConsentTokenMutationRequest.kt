/*
 * GraphQL request body for the createConsentToken mutation. operationName defaults to the
 * mutation's name, and QUERY holds the text that callers pass as query.
 */
package com.solrotix.dss.orchestration.mutation

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CreateConsentTokenMutationRequest(
    override val query: String,
    override val variables: CreateConsentTokenMutationVariables,
    override val operationName: String = "createConsentToken"
) : GraphQlRequest<CreateConsentTokenMutationVariables> {

    companion object {
        /**
         * The mutation takes no arguments, so the variables object carries no fields.
         */
        const val QUERY = """mutation createConsentToken {
    createConsentToken {
        consent {
            id
            idType
            token
        }
    }
}"""
    }
}

/*
 * Builds the GraphQL registerDevice mutation request: init wraps a RegisterDeviceInput in
 * variables and pairs it with fixed query text whose operation name matches the default
 * operationName.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class RegisterDeviceMutationRequest(
    override val query: String,
    override val variables: RegisterDeviceMutationRequestVariables,
    override val operationName: String = "registerDevice"
) : GraphQlRequest<RegisterDeviceMutationRequestVariables> {
    companion object {
        /**
         * ${'$'} yields a literal dollar sign, since a bare $ would start a Kotlin string
         * template; the mutation asks only for __typename back.
         */
        private const val QUERY = """
     mutation registerDevice(${'$'}registerDevice: RegisterDeviceInput!) {
       registerDevice(registerDevice: ${'$'}registerDevice) {
         __typename
       }
     }
     """

        fun init(registerDevice: RegisterDeviceInput) =
            RegisterDeviceMutationRequest(QUERY, RegisterDeviceMutationRequestVariables(registerDevice))
    }
}

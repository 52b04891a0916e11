/*
 * Builds the GraphQL request body for the logoutAccountDevice mutation. init wraps a device grant
 * string in LogoutAccountDeviceInput and then LogoutAccountDeviceVariables, and pairs it with the
 * fixed mutation text. operationName keeps its default.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.jalnovo.sdk.internal.graphql.GraphQlRequest
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class LogoutAccountDeviceRequest(
    override val query: String,
    override val variables: LogoutAccountDeviceVariables,
    override val operationName: String = "logoutAccountDevice"
) : GraphQlRequest<LogoutAccountDeviceVariables> {

    companion object {
        /**
         * Each ${"$"} emits a literal dollar sign, because a bare $input inside a raw string would
         * be read as a Kotlin template.
         */
        private const val QUERY = """
            mutation logoutAccountDevice(${"$"}input: LogoutAccountDeviceInput!) {
               logoutAccountDevice(logoutAccountDevice: ${"$"}input) {
                  accepted
               }
            }
        """

        fun init(deviceGrant: String): LogoutAccountDeviceRequest {
            val variables = LogoutAccountDeviceVariables(
                input = LogoutAccountDeviceInput(deviceGrant)
            )

            return LogoutAccountDeviceRequest(
                query = QUERY,
                variables = variables
            )
        }
    }
}

/*
 * Turns a 403 served as HTML without an x-request-id header into a requestBlocked EdgeError
 * holding a single request.blocked service error. All other responses pass through as success.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.service.ErrorReason
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceErrorsResponse

class WafErrorHandler : ResponseHandler {
    private fun isWafBlockedIpResponse(response: SdkResponse): Boolean {
        return when (response.status) {
            403 -> {
                // The content type must equal "text/html" exactly, so a value with a charset
                // parameter does not match; a 403 with a JSON body also passes through.
                response.headers.find("content-type").let { contentType ->
                    contentType == "text/html" && response.headers.find("x-request-id") == null
                }
            }
            else -> {
                false
            }
        }
    }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        return if (isWafBlockedIpResponse(response)) {
            Result.failure(
                EdgeError(
                    statusCode = response.status,
                    serviceErrorResponse = ServiceErrorsResponse(
                        errors = arrayOf<ErrorReason>(ServiceError("request.blocked"))
                    ),
                    errorCase = "requestBlocked",
                    headers = response.headers
                )
            )
        } else Result.success(response)
    }
}

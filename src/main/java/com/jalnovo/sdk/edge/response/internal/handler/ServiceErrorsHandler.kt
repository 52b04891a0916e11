/*
 * Turns HTTP error statuses on internal SDK responses into failed Results carrying an EdgeError,
 * and passes every other response through as success. handleResponse decodes the error body with
 * the constructor's Moshi instance, whose default adds ErrorReasonAdapterFactory, and labels the
 * status through getErrorCase.
 */
package com.jalnovo.sdk.edge.response.internal.handler

import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.moshi.MoshiBuilderFactory
import com.jalnovo.sdk.internal.edge.response.InternalSdkResponse
import com.jalnovo.sdk.service.ErrorReasonAdapterFactory
import com.jalnovo.sdk.service.ServiceErrorsResponse
import com.squareup.moshi.Moshi

class ServiceErrorsHandler(
    private val moshi: Moshi =
        MoshiBuilderFactory
            .createNewMoshiBuilder(listOf(ErrorReasonAdapterFactory()))
            .build()
) : ResponseHandler {

    companion object

    /**
     * Maps a status code to an error case label: 429 gives "forbidden", 503 falls in 500..599 for
     * "server-error", and 418 reaches the else branch for "failed-service-request".
     */
    private fun getErrorCase(code: Int): String =
        when (code) {
            403, 429 -> "forbidden"
            404 -> "not-found"
            409 -> "conflict"
            401 -> "unauthorized"
            400 -> "invalid-request"
            422 -> "unprocessable-entity"
            in 500..599 -> "server-error"
            else -> "failed-service-request"
        }

    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        return when (response) {
            is InternalSdkResponse -> {
                // Only statuses of 400 and above count as errors; lower statuses succeed with the
                // response unchanged.
                if (response.status >= 400) {
                    // A parse failure in the error body still yields an EdgeError carrying the
                    // status code, error case and headers, without parsed service errors.
                    val serviceErrorResponse = try {
                        // peekBody reads up to 1024 bytes without consuming the body, so a blank
                        // or empty body skips decoding and leaves the errors null; otherwise the
                        // full body source is decoded.
                        response.rawResponse.takeIf { it.peekBody(1024).string().isNotBlank() }?.let { moshi.adapter(ServiceErrorsResponse::class.java).fromJson(it.body!!.source()) }
                    } catch (e: Exception) {
                        null
                    }
                    // Error responses are reported as failures carrying the parsed service errors
                    Result.failure(
                        EdgeError(
                            statusCode = response.status,
                            serviceErrorResponse = serviceErrorResponse,
                            errorCase = getErrorCase(response.status),
                            headers = response.headers
                        )
                    )
                } else {
                    Result.success(response)
                }
            }
            else -> Result.success(response)
        }
    }
}

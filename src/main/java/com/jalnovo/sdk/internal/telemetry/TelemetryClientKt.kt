/*
 * Builds the shared response handler for telemetry requests and parses validation replies. The
 * handler accepts every response and reads the request id and reply-after headers into a
 * TelemetryResponse, which it returns on success. On a failed code it builds a ServiceException
 * from the parsed error body, or from the raw text, and throws it inside a
 * TelemetryClientException that records whether to drop the telemetry.
 */
@file:JvmName("TelemetryClientKt")

package com.jalnovo.sdk.internal.telemetry

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.deserializeError
import com.jalnovo.sdk.service.ServiceError
import com.jalnovo.sdk.service.ServiceException
import com.squareup.moshi.Types
import okhttp3.Response
import okio.BufferedSource

fun createTelemetryResponseHandler(
    transaction: ServiceTransaction,
    converters: ConverterProvider
): ResponseHandler<TelemetryResponse> {
    return object : ResponseHandler<TelemetryResponse> {
        /**
         * Claims every response, so error codes also reach handle.
         */
        override fun canHandle(response: Response): Boolean {
            return true
        }

        override fun handle(response: Response): TelemetryResponse {
            val reqIdHeader = response.headers["X-Request-ID"]
            val replyAfterHeader = response.headers["x-mlbam-reply-after"]
            // A missing reply-after header gives null; a present one is parsed as a Long.
            val telemetryResponse = TelemetryResponse(reqIdHeader, replyAfterHeader?.toLong())
            val code = response.code
            // Only client errors mark the telemetry to drop: 404 gives true, 503 gives false.
            val shouldDrop = code in 400..499

            if (!response.isSuccessful) {
                // Peeks at up to 524288 bytes before deserializeError runs, so the raw text stays
                // available as a fallback message without consuming the body.
                val bodyP = response.peekBody(524288L)
                val errors = deserializeError(converters.moshiIdentityConverter, response)

                // Uses the parsed errors when that list is non-empty; otherwise it wraps the raw
                // body text in a single ServiceError built from "error".
                val exception = when {
                    errors != null && !errors.errors.isNullOrEmpty() ->
                        ServiceException.create(code, transaction.id, errors = errors.errors)
                    else -> ServiceException.create(
                        code, transaction.id,
                        errors = listOf(
                            ServiceError("error", bodyP.string())
                        )
                    )
                }
                // The TelemetryResponse travels with the exception, so callers can still read the
                // request id and reply-after value.
                throw TelemetryClientException(telemetryResponse, shouldDrop, exception)
            }

            return telemetryResponse
        }
    }
}


internal fun parseValidationResponseBody(
    source: BufferedSource,
    converter: Converter
): List<ValidationEventResponse> {
    // Deserializes the whole source as a List of ValidationEventResponse with the given converter.
    return converter.deserialize(
        source,
        Types.newParameterizedType(List::class.java, ValidationEventResponse::class.java)
    ) as List<ValidationEventResponse>
}

package com.jalnovo.sdk.internal.telemetry

import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.internal.networking.ConverterProvider
import okhttp3.Response
import okio.BufferedSource

/**
 * Throws on malformed JSON; qoeHandler catches that and turns it into an error result.
 */
internal fun parseQOEValidationResponseBody(converters: ConverterProvider, source: BufferedSource): HoraValidationResult =
    converters.moshiIdentityConverter
            .deserialize(source, HoraValidationResult::class.java)

internal fun qoeHandler(converters: ConverterProvider): ResponseHandler<ValidatedTelemetryResponse> =
        object : ResponseHandler<ValidatedTelemetryResponse> {
            // Accepts every response, so any status code reaches handle.
            override fun canHandle(response: Response): Boolean = true

            override fun handle(response: Response): ValidatedTelemetryResponse {
                val source = response.body.source()
                val result =
                        if (response.code == 200 && "application/json" == response.header("content-type")) {
                            try {
                                parseQOEValidationResponseBody(converters, source)
                            } catch (e: Throwable) {
                                // A parse failure becomes a result holding one nested error whose
                                // code carries the exception text.
                                HoraValidationResult(1,
                                        errors = listOf(HoraValidationResult(
                                                errorCode = "Unable to parse Hora response: $e",
                                                errorMessage = response.message,
                                                errorStatus = response.code,
                                                status = "")),
                                        errorMessage = response.message,
                                        errorStatus = response.code,
                                        status = "")
                            }
                        } else {
                            HoraValidationResult(
                                    errorMessage = response.message,
                                    errorStatus = response.code,
                                    status = "")
                        }

                // A missing x-mlbam-reply-after header gives null. A value that is present must be
                // a whole number, or toLong throws NumberFormatException.
                return ValidatedTelemetryResponse(
                        response.headers["X-Request-ID"],
                        response.headers["x-mlbam-reply-after"]?.toLong(),
                        listOf(result))
            }
        }

/*
 * Sends telemetry JSON through the edge SDK and maps the outcome to telemetry responses. The
 * overloads taking a TelemetryEvent serialize it and hand the string to the string overloads.
 * Those run execute inside rxSingle, so the request starts on subscription and any exception
 * becomes the Single's error. A post reads the request id and reply-after values from the edge
 * response headers, while a validation passes the underlying OkHttp response to qoeHandler.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalvivik.core.networking.handlers.ResponseHandler
import com.jalnovo.sdk.edge.LightEdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.configuration.TelemetryServiceConfiguration
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.allRequestPreparers
import com.squareup.moshi.Types
import io.reactivex.Single
import java.lang.reflect.Type
import kotlinx.coroutines.rx2.rxSingle
import okhttp3.Response
import okio.BufferedSource

/**
 * The [TelemetryClient] that posts events to the telemetry service through the edge SDK: the
 * service's [postEventsEndpoint] takes the events and its [validateEventsEndpoint] validates them.
 * The headers given to a call fill the templates of the endpoint's url. Events are written with
 * the identity converter, always as a JSON array. A failed post ends in a
 * [TelemetryClientException] that says whether the events should be dropped (the service refused
 * them, a 4xx) or kept to be posted again.
 */
internal class DefaultTelemetryClient(
    private val converters: ConverterProvider,
    private val lightEdgeSdkContainer: LightEdgeSdkContainer,
    private val postEventsEndpoint: String,
    private val validateEventsEndpoint: String
) : TelemetryClient {

    /**
     * [useProxy] makes no difference here: the edge SDK sends every request the same way.
     */
    override fun postEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        json: String,
        useProxy: Boolean
    ): Single<TelemetryResponse> = rxSingle {
        val response = execute(transaction, postEventsEndpoint, headers, json)
        // Either header lookup may give null, leaving that field null; a reply-after value that is
        // not a whole number, such as "5s", makes toLong throw and fails the Single.
        TelemetryResponse(
            response.headers.find("X-Request-ID"),
            response.headers.find("x-mlbam-reply-after")?.toLong()
        )
    }

    override fun validateEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        json: String
    ): Single<TelemetryResponse> = rxSingle {
        val response = execute(transaction, validateEventsEndpoint, headers, json)
        // The cast requires the edge response's raw response to be an OkHttp Response, whose body
        // the handler then reads itself.
        qoeHandler(converters).handle(response.rawResponse as Response)
    }

    /**
     * serialize runs when this method is called, before the Single exists, so a serialization
     * failure is thrown to the caller instead of arriving as a Single error.
     */
    override fun postEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        event: TelemetryEvent<*, *>,
        eventType: Type,
        useProxy: Boolean
    ): Single<TelemetryResponse> =
        postEvents(transaction, headers, serialize(event, eventType), useProxy)

    /**
     * Only one event is taken here despite the parameter name; it is sent as a one-element array.
     */
    override fun validateEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        events: TelemetryEvent<*, *>,
        eventType: Type
    ): Single<TelemetryResponse> =
        validateEvents(transaction, headers, serialize(events, eventType))

    /**
     * Typing the list as List<eventType> lets the converter serialize the concrete event type; one
     * event becomes "[{...}]".
     */
    private fun serialize(event: TelemetryEvent<*, *>, eventType: Type): String =
        converters.moshiIdentityConverter.serialize(
            listOf(event),
            Types.newParameterizedType(List::class.java, eventType)
        )

    private suspend fun execute(
        transaction: ServiceTransaction,
        endpointName: String,
        headers: Map<String, String>,
        json: String
    ): SdkResponse {
        val edgeSdk = lightEdgeSdkContainer.edgeSdk
        // An endpoint missing from the telemetry service configuration makes error() throw
        // IllegalStateException naming it, before any request is built.
        val endpoint = edgeSdk.endpointProvider.getEndpoint(TelemetryServiceConfiguration.SERVICE_NAME, endpointName)
            ?: error("Unable to get $endpointName endpoint")
        // Url templates are filled from the caller's headers, and the body's content type comes
        // from the endpoint's own Content-Type header, falling back to application/json when that
        // lookup gives null.
        val request = SdkRequest(
            endpoint.copy(url = endpoint.updateUrlTemplates(headers)),
            emptyList(),
            edgeSdk.middlewareFactory.allRequestPreparers(),
            edgeSdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers(),
            StringRequestBody(endpoint.headers.find("Content-Type") ?: "application/json", json)
        )
        // On failure the lambda always throws, so this returns only a successful response.
        return edgeSdk.executeRequest(request).getOrElse { error ->
            throw if (error is EdgeError) {
                // The drop flag covers only 400 to 499: a 404 gives true, a 503 or 302 gives
                // false. The cause is the converted service exception when there is one, else the
                // edge error itself.
                TelemetryClientException(
                    TelemetryResponse(
                        error.headers?.find("X-Request-ID"),
                        error.headers?.find("x-mlbam-reply-after")?.toLong()
                    ),
                    error.statusCode in 400..499,
                    error.toServiceException(transaction) ?: error
                )
            } else {
                // Errors that are not EdgeError are rethrown unchanged, without a drop flag or
                // response values.
                error
            }
        }
    }
}

/**
 * Reads the whole body into one HoraValidationResult; any exception it throws is caught in
 * qoeHandler.
 */
internal fun parseQOEValidationResponseBody(converters: ConverterProvider, source: BufferedSource): HoraValidationResult =
    converters.moshiIdentityConverter
            .deserialize(source, HoraValidationResult::class.java)

internal fun qoeHandler(converters: ConverterProvider): ResponseHandler<ValidatedTelemetryResponse> =
        object : ResponseHandler<ValidatedTelemetryResponse> {
            // Accepts every response, so handle must also cope with error statuses and non-JSON
            // bodies.
            override fun canHandle(response: Response): Boolean = true

            override fun handle(response: Response): ValidatedTelemetryResponse {
                // A response without a body throws here, before any result is built.
                val source = response.body!!.source()
                // Only a 200 whose content type without parameters equals application/json is
                // parsed: "application/json; charset=utf-8" qualifies, while a 204 or "text/plain"
                // takes the else branch.
                val result =
                        if (response.code == 200 && "application/json" == response.header("content-type")?.substringBefore(';')?.trim()) {
                            try {
                                parseQOEValidationResponseBody(converters, source)
                            } catch (e: Throwable) {
                                // A parse failure becomes a result holding one nested failure whose
                                // description carries the exception text.
                                HoraValidationResult(1,
                                        failures = listOf(HoraValidationResult(
                                                description = "Unable to parse Hora response: $e",
                                                httpMessage = response.message,
                                                httpStatus = response.code,
                                                result = "")),
                                        httpMessage = response.message,
                                        httpStatus = response.code,
                                        result = "")
                            }
                        } else {
                            // Other responses give a result with only the HTTP status and message
                            // and an empty result string; the body is not read.
                            HoraValidationResult(
                                    httpMessage = response.message,
                                    httpStatus = response.code,
                                    result = "")
                        }

                // Headers come from the OkHttp response here; the one result is wrapped in a list,
                // and a non-numeric reply-after makes toLong throw.
                return ValidatedTelemetryResponse(
                        response.headers["X-Request-ID"],
                        response.headers["x-mlbam-reply-after"]?.toLong(),
                        listOf(result))
            }
        }

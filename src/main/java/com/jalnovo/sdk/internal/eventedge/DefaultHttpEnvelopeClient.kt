/*
 * Validates, polls and sends JSON payloads for the HTTP envelope through the edge SDK, each call
 * returned as an Rx Single that runs on the injected IO dispatcher. Each method looks up its
 * endpoint on the current edge SDK, builds an SdkRequest with all request preparers plus a list of
 * response handlers, and executes it. Validate calls executeRequest and returns the raw body and
 * status. Poll and send go through executeWithAsh with a telemetry event and turn EdgeError
 * failures into service exceptions for the transaction. Send never fails its Single; every error
 * becomes an HttpEnvelopeResponse.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.edge.LightEdgeSdkContainer
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.data.StringRequestBody
import com.jalnovo.sdk.edge.request.data.updateUrlTemplates
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.common.handler.DataEdgeResponseHandler
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.edge.executeWithAsh
import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.EDGE_HTTP_POLL
import com.jalnovo.sdk.internal.eventedge.configuration.httpenvelope.EDGE_HTTP_SEND
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResponse
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.jalnovo.sdk.service.InvalidStateException
import com.jalnovo.sdk.service.NetworkConnectionException
import com.squareup.moshi.Types
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxSingle
import unnamed.allRequestPreparers
import unnamed.toServiceException

/**
 * Keeps no mutable state, and each call reads the SDK from the container, so requests use
 * whichever edge SDK the container holds when they run.
 */
internal class DefaultHttpEnvelopeClient @Inject constructor(
    private val converterProvider: ConverterProvider,
    private val eventEdgeConverter: Converter,
    private val edgeSdkContainer: LightEdgeSdkContainer,
    private val ioDispatcher: CoroutineDispatcher
) : HttpEnvelopeClient {

    /**
     * The handlers are returned in a fixed order (token retry, WAF errors, data handling, token
     * refresh), and SdkRequest receives them in that order.
     */
    private fun validationResponseHandlers(middlewareFactory: MiddlewareFactory): List<ResponseHandler> {
        // Unlike poll and send, defaultResponseAndServiceErrorsHandlers are not used here.
        return listOf(
            middlewareFactory.retryUnauthorizedTokenHandler(),
            middlewareFactory.wafErrorHandler(),
            DataEdgeResponseHandler(),
            middlewareFactory.refreshAccessTokenHandler(),
        )
    }

    override fun validate(
        transaction: ServiceTransaction,
        json: String,
        tokenMap: Map<String, String>?,
    ): Single<ValidationResponse> = rxSingle(ioDispatcher) {
        // The SDK and endpoint are resolved inside rxSingle, so a missing endpoint fails the
        // Single on subscription instead of throwing from validate itself.
        val sdk = edgeSdkContainer.edgeSdk
        val endpoint = sdk.endpointProvider.getEndpoint("httpEnvelope", "validate")
            ?: throw IllegalStateException("No httpEnvelope validate endpoint found")
        val preparers = sdk.middlewareFactory.allRequestPreparers()
        val handlers = validationResponseHandlers(sdk.middlewareFactory)
        val request = SdkRequest(
            endpoint = endpoint,
            queryParams = emptyList(),
            requestPreparers = preparers,
            responseHandlers = handlers,
            body = StringRequestBody(
                contentType = "application/json",
                stringContent = json
            )
        )

        // Uses executeRequest directly instead of executeWithAsh.
        val result = sdk.executeRequest(request)
        // An EdgeError is rethrown as its service exception when toServiceException gives one.
        // Otherwise the original error is rethrown. The IllegalStateException is used only when
        // the failed result carries no exception.
        if (result.isFailure) {
            val error = result.exceptionOrNull()
            throw (error as? EdgeError)?.toServiceException(transaction)
                ?: error
                ?: IllegalStateException("HttpEnvelopeClient.validate failed")
        }
        val response = result.getOrThrow()
        // Read the raw body without deserialization.
        val body = response.responseData?.use { stream ->
            try {
                // A failed read does not fail validate. The body becomes a message describing the
                // error and the real status is still returned. A response with no data gives an
                // empty body.
                stream.readUtf8()
            } catch (e: Throwable) {
                "Validation response body could not be read: ${e.message ?: "unknown error"}"
            }
        } ?: ""
        ValidationResponse(body = body, statusCode = response.status)
    }

    override fun poll(
        transaction: ServiceTransaction,
        pollRequest: PollRequest,
        tokenMap: Map<String, String>?,
    ): Single<PollResponse> = rxSingle(ioDispatcher) {
        val sdk = edgeSdkContainer.edgeSdk

        val endpoint = sdk.endpointProvider
            .getEndpoint("httpEnvelope", "poll")
            ?: throw IllegalStateException("No httpEnvelope poll endpoint found")

        val preparers = sdk.middlewareFactory.allRequestPreparers()

        // Poll uses the default response and service-error handlers, unlike validate.
        val handlers = sdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()

        // The request is serialized with the moshi identity converter, but the reply is parsed
        // with eventEdgeConverter.
        val sdkRequest = SdkRequest(
            endpoint = endpoint,
            queryParams = emptyList(),
            requestPreparers = preparers,
            responseHandlers = handlers,
            body = StringRequestBody(
                contentType = "application/json",
                stringContent = converterProvider.moshiIdentityConverter.serialize(pollRequest)
            )
        )

        try {
            sdk.executeWithAsh(
                transaction = transaction,
                request = sdkRequest,
                dustEvent = Dust.Events.EDGE_HTTP_POLL
            ) { sdkResponse ->
                if (sdkResponse.status != 200) {
                    // Only status 200 is accepted. Any other status reaching this block fails the
                    // poll with the transaction id attached.
                    throw InvalidStateException(transactionId = transaction.id)
                }
                val responseStream = sdkResponse.responseData
                val response = responseStream?.use {
                    eventEdgeConverter.deserialize<PollResponse>(it, PollResponse::class.java)
                }
                // Null here means either no response stream or a deserializer that returned null.
                // Both are treated as an invalid state.
                response ?: throw InvalidStateException(transactionId = transaction.id)
            }
        } catch (error: Throwable) {
            // Unlike send, the error is not unwrapped from its cause, and IO errors pass through
            // unchanged.
            if (error is EdgeError) {
                throw error.toServiceException(transaction) ?: error
            } else {
                throw error
            }
        }
    }

    override fun send(
        transaction: ServiceTransaction,
        json: String,
        isFresh: Boolean,
        tokenMap: Map<String, String>?,
    ): Single<HttpEnvelopeResponse> = rxSingle(ioDispatcher) {
        val sdk = edgeSdkContainer.edgeSdk

        val endpoint = sdk.endpointProvider
            .getEndpoint("httpEnvelope", "send")
            ?: throw IllegalStateException("No httpEnvelope send endpoint found")

        // The {condition} placeholder in the endpoint URL becomes "fresh" when isFresh is true and
        // "stale" otherwise.
        val sendUrl = endpoint.updateUrlTemplates(
            mapOf(
                "{condition}" to if (isFresh)
                    "fresh"
                else
                    "stale"
            )
        )

        // A copy is made only when substitution changed the URL. An endpoint without the
        // placeholder is reused as it is.
        val updatedEndpoint = if (sendUrl != endpoint.url) {
            endpoint.copy(url = sendUrl)
        } else {
            endpoint
        }

        val preparers = sdk.middlewareFactory.allRequestPreparers()

        val handlers = sdk.middlewareFactory.defaultResponseAndServiceErrorsHandlers()

        val sdkRequest = SdkRequest(
            endpoint = updatedEndpoint,
            queryParams = emptyList(),
            requestPreparers = preparers,
            responseHandlers = handlers,
            body = StringRequestBody(
                contentType = "application/json",
                stringContent = json
            )
        )

        try {
            sdk.executeWithAsh(
                transaction = transaction,
                request = sdkRequest,
                dustEvent = Dust.Events.EDGE_HTTP_SEND
            ) { sdkResponse ->
                processSuccessfulResponse(sdkResponse)
            }
        } catch (error: Throwable) {
            // Unwrap the cause if present
            val cause = error.cause
            // The cause is checked in preference to the outer exception, so an EdgeError or
            // IOException wrapped once is still classified.
            val actualError = cause ?: error

            if (actualError is EdgeError) {
                throw actualError.toServiceException(transaction) ?: actualError
            } else if ( actualError is IOException || actualError is CancellationException) {
                // CancellationException here is the java.util.concurrent type, which kotlinx
                // coroutine cancellation aliases, so coroutine cancellation also maps to a network
                // failure.
                throw NetworkConnectionException(
                    transactionId = transaction.id,
                    cause = actualError
                )
            } else {
                // When neither the cause nor the outer error matches, the outer error is rethrown,
                // not its cause.
                throw error
            }
        }
    }.onErrorReturn { t ->
        if (t is NetworkConnectionException) {
            // A network failure is reported as not received, with no failed acknowledgements,
            // instead of as an error.
            HttpEnvelopeResponse(
                failAcks = emptyList(),
                ingestionStatus = IngestionStatus.notReceived
            )
        } else {
            // Every other error falls back to a default-constructed response, so the Single never
            // emits an error.
            HttpEnvelopeResponse()
        }
    }

    /**
     * Turns a response from executeWithAsh into an envelope result. Status 200 gives success with
     * no failAcks. Any other status gives partial, with failAcks parsed from the body as a list of
     * ReceivedAcknowledgement.
     */
    internal fun processSuccessfulResponse(sdkResponse: SdkResponse): HttpEnvelopeResponse {
        // Parse acknowledged offsets from a non-200 response
        val acknowledgedOffsets = if (sdkResponse.status != 200) {
            // runCatching makes a malformed or unreadable body produce an empty list. The response
            // still returns as partial instead of throwing.
            kotlin.runCatching {
                val responseStream = sdkResponse.responseData
                if (responseStream != null) {
                    responseStream.use {
                        // The parameterized type carries the element type that
                        // MutableList::class.java alone would lose, so Moshi builds
                        // ReceivedAcknowledgement items.
                        val offsetsType = Types.newParameterizedType(
                            MutableList::class.java,
                            ReceivedAcknowledgement::class.java
                        )
                        val offsets = converterProvider.moshiIdentityConverter
                            .deserialize<MutableList<ReceivedAcknowledgement>>(it, offsetsType)
                        // A null from the converter, for example a JSON null body, becomes an
                        // empty list.
                        offsets ?: emptyList()
                    }
                } else {
                    emptyList()
                }
            }.getOrElse { emptyList() }
        } else {
            emptyList() // Empty array on success
        }

        // For example, status 207 with body [] gives partial with an empty failAcks list, and
        // status 200 gives success whatever the body holds.
        val ingestionStatus = if (sdkResponse.status == 200) {
            IngestionStatus.success
        } else {
            IngestionStatus.partial
        }

        // Return successful response with acknowledged offsets
        return HttpEnvelopeResponse(
            failAcks = acknowledgedOffsets,
            ingestionStatus = ingestionStatus,
        )
    }

    private companion object
}

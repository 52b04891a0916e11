/*
 * Sends stream-sample telemetry by looking up the stream-sample event link from configuration,
 * filling its templates from the headers, and posting a JSON body. The response goes through the
 * shared telemetry response handler. The typed postEvents overload serializes its single event and
 * hands the result to the JSON overload, so both posting paths use the same link lookup, request
 * and response handling.
 */
package com.jalnovo.sdk.internal.telemetry

import com.jalvivik.core.networking.converters.Converter
import com.jalvivik.core.networking.createJsonRequest
import com.jalnovo.sdk.internal.configuration.RxConfigurationProvider
import com.jalnovo.sdk.internal.configuration.TELEMETRY_POST_STREAM_SAMPLE
import com.jalnovo.sdk.internal.networking.ConverterProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.service.responseTransformer
import com.jalnovo.sdk.internal.service.toSingle
import com.jalnovo.sdk.internal.telemetry.dust.Dust
import com.squareup.moshi.Types
import io.reactivex.Single
import java.lang.reflect.Type
import javax.inject.Inject

/**
 * The injected converter serializes typed events, while converters supplies the Moshi converter
 * that the response handler uses to parse error bodies.
 */
internal class StreamSampleTelemetryClient @Inject constructor(
    private val configurationProvider: RxConfigurationProvider,
    private val converters: ConverterProvider,
    private val streamSampleConverter: Converter
) : TelemetryClient {

    /**
     * Nothing runs until the Single is subscribed. The link lookup comes first, and the request is
     * built inside flatMap only after the link resolves, so a failed lookup fails the result
     * without building any request.
     */
    override fun postEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        json: String,
        useProxy: Boolean
    ): Single<TelemetryResponse> =
        configurationProvider.getServiceLink(transaction) { telemetry.streamSampleEventLink }.flatMap { link ->
            val telemetryLink = link.updateTemplates(headers)

            // Non-2xx replies make createTelemetryResponseHandler throw a
            // TelemetryClientException; successful replies yield the TelemetryResponse read from
            // the headers.
            val request = telemetryLink.createJsonRequest<TelemetryResponse, Unit>(
                transaction.client,
                responseTransformer(transaction, createTelemetryResponseHandler(transaction, converters)),
                json
            )

            // Turns the request into a Single tagged with the stream-sample post event for this
            // transaction.
            request.toSingle(transaction, Dust.Events.TELEMETRY_POST_STREAM_SAMPLE)
        }

    override fun validateEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        json: String
    ): Single<TelemetryResponse> {
        return Single.error(NotImplementedError())
    }

    override fun postEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        event: TelemetryEvent<*, *>,
        eventType: Type,
        useProxy: Boolean
    ): Single<TelemetryResponse> {
        // Wraps the event in a one-element list and serializes it as List<eventType>, so a single
        // event is still sent as a JSON array of length one.
        val serializedEvent = streamSampleConverter.serialize(
            listOf(event),
            Types.newParameterizedType(List::class.java, eventType)
        )

        // Delegates to the JSON overload so that link lookup and response handling stay in one
        // place.
        return postEvents(transaction, headers, serializedEvent, useProxy)
    }

    override fun validateEvents(
        transaction: ServiceTransaction,
        headers: Map<String, String>,
        events: TelemetryEvent<*, *>,
        eventType: Type
    ): Single<TelemetryResponse> {
        return Single.error(NotImplementedError())
    }
}

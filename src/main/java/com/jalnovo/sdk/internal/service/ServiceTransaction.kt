package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.converters.Converter
import java.util.UUID
import okhttp3.OkHttpClient

/**
 * One unit of SDK work: it carries the id that errors of the work report, the HTTP client and
 * identity converter the work calls services with, and the edge log that records the service
 * calls made for it; everything logged through it is dispatched as log events.
 */
interface ServiceTransaction : LogDispatcher {

    val id: UUID

    val client: OkHttpClient

    val identityConverter: Converter

    val edgeLogTransaction: EdgeLogTransaction

    /**
     * Logs a telemetry (dust) event named [event] under the [urn] of its kind (an sdk event or an
     * sdk error), with its data, at [logLevel].
     */
    fun logDust(event: String, urn: String, data: Any? = null, logLevel: LogLevel = LogLevel.INFO)

    /**
     * Records the error reasons of [throwable] against the service request [requestId].
     */
    fun addReasonsFromError(requestId: String?, throwable: Throwable)

    /**
     * Logs the event and records it on the transaction's own log as well.
     */
    fun logAndPostToTransaction(source: Any?, name: String, data: Any? = null)
}

package com.jalnovo.sdk.internal.service

import com.jalvivik.core.logging.LogDispatcher
import com.jalvivik.core.logging.LogEvent
import com.jalvivik.core.logging.LogLevel
import com.jalvivik.core.networking.converters.Converter
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DustEvent
import com.jalnovo.sdk.service.ServiceException
import java.util.Collections
import java.util.UUID
import okhttp3.OkHttpClient

/**
 * The [ServiceTransaction] of one unit of SDK work, with an id of its own. Everything it logs goes
 * to [logDispatcher]; a dust event is logged as a [DustEvent] of the transaction (its event id is
 * the transaction id) built over [baseDustClientData], which the dust log sink hands on to the
 * telemetry buffer. Its edge log is a [DefaultEdgeLogTransaction] over the same dispatcher.
 */
internal class DefaultServiceTransaction(
    override val client: OkHttpClient,
    override val identityConverter: Converter,
    private val logDispatcher: LogDispatcher,
    private val baseDustClientData: BaseDustClientData,
    sdkInstanceId: String?,
    platformId: String?,
    override val id: UUID = UUID.randomUUID()
) : ServiceTransaction {

    override val edgeLogTransaction: EdgeLogTransaction =
        DefaultEdgeLogTransaction(logDispatcher, sdkInstanceId, platformId)

    /**
     * The events logged through [logAndPostToTransaction], in the order they were logged.
     */
    val transactionLog: MutableList<LogEvent<*>> = Collections.synchronizedList(ArrayList())

    override fun log(logEvent: LogEvent<*>) = logDispatcher.log(logEvent)

    override fun logDust(event: String, urn: String, data: Any?, logLevel: LogLevel) {
        val dustEvent = DustEvent.generateEvent(event, urn, baseDustClientData, id, data)
        log(LogEvent(this, event, dustEvent, logLevel))
    }

    /**
     * Only a [ServiceException] carries error reasons; each of them is added to the service
     * interaction of [requestId] (registered now if the request has none yet).
     */
    override fun addReasonsFromError(requestId: String?, throwable: Throwable) {
        val reasons = (throwable as? ServiceException)?.errors ?: return
        edgeLogTransaction.initializeServiceInteractionBuilder(requestId)
        edgeLogTransaction.getServiceInteractionBuilder(requestId)?.let { builder ->
            reasons.forEach { builder.addError(it) }
        }
    }

    override fun logAndPostToTransaction(source: Any?, name: String, data: Any?) {
        val logEvent = LogEvent(source, name, data)
        transactionLog.add(logEvent)
        log(logEvent)
    }
}

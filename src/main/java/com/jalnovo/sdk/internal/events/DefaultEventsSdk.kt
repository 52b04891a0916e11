/*
 * Adapts an event-edge transport to the SDK's events interface by turning its callbacks into
 * coroutine flows and by routing outgoing messages. At construction, handlers registered on the
 * transport launch coroutines that translate each payload with EventsSdkTranslator and emit it
 * into private flows, which are exposed read-only. Subscribe, unsubscribe and flush calls
 * translate their arguments and suspend on the transport's Rx results. Default-category PQoE
 * messages go to a V1 EventBuffer as wrapped analytics events unless the telemetry migration flag
 * is set; all other messages go to the event edge, and fast-track PQoE messages are retargeted
 * there.
 */
package com.jalnovo.sdk.internal.events

import com.jalnovo.sdk.eventedge.EventEdgeApi
import com.jalnovo.sdk.events.AcknowledgementsAvailable
import com.jalnovo.sdk.events.ConnectionType
import com.jalnovo.sdk.events.EventFilter
import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.events.MessageEnqueueStatus
import com.jalnovo.sdk.events.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.controlFrames.ReceivedStatus
import com.jalnovo.sdk.events.validation.ValidationResults
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.plugin.ConfigurationProviderExtension
import com.jalnovo.sdk.internal.plugin.TelemetryManagerExtension
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.telemetry.EventBuffer
import com.jalnovo.sdk.internal.telemetry.TelemetryManager
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.DefaultDustClientData
import com.jalnovo.sdk.internal.telemetry.dust.updateDustDevice
import com.jalnovo.sdk.media.AnalyticsEvent
import com.jalnovo.sdk.plugin.ExtensionRegistry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.rx2.await

/** Default implementation of [EventsSdk]. */
internal class DefaultEventsSdk @Inject constructor(
    private val eventEdgeApi: EventEdgeApi,
    private val dispatcher: CoroutineDispatcher,
    private val v1Buffer: EventBuffer,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val baseDustData: BaseDustClientData,
    private val extensionRegistry: ExtensionRegistry
) : EventsSdk {
    /**
     * With no replay and no buffer, emit suspends until every current collector has the value, and
     * lists emitted while nobody collects are dropped.
     */
    private val _onEventsAvailable = MutableSharedFlow<List<MessageEnvelope>>()
    override val onEventsAvailable: SharedFlow<List<MessageEnvelope>>
        get() = _onEventsAvailable.asSharedFlow()    

    /**
     * Seeded with the transport's type at construction so collectors get a value at once; as a
     * StateFlow it ignores an emission equal to the current value.
     */
    private val _onConnectionTypeChanged = MutableStateFlow(
        EventsSdkTranslator.translateConnectionType(eventEdgeApi.connectionType),
    )
    override val onConnectionTypeChanged: StateFlow<ConnectionType>
        get() = _onConnectionTypeChanged.asStateFlow()

    /**
     * Reads the transport on every access, so it can briefly differ from onConnectionTypeChanged,
     * which is updated later by a launched coroutine.
     */
    override val connectionType: ConnectionType
        get() = EventsSdkTranslator.translateConnectionType(eventEdgeApi.connectionType)

    /**
     * Filled from the transport's acknowledgement callbacks in init, with the same no-replay
     * behaviour as the events flow.
     */
    private val _onAcknowledgementAvailable = MutableSharedFlow<AcknowledgementsAvailable>()
    
    private val _onValidationResultsAvailable = MutableSharedFlow<ValidationResults>()
    
    /**
     * Lazy, so the extension lookup happens at first routing. In sendMessage a lookup failure
     * becomes a rejected status, while in sendAllMessagesImmediately it propagates.
     */
    private val telemetryManager by lazy {
        extensionRegistry.getExtension(TelemetryManagerExtension::class.java).instance
    }
    private val configurationProvider by lazy {
        extensionRegistry.getExtension(ConfigurationProviderExtension::class.java).instance
    }

    /**
     * Awaited per message or category, so a change in the flag affects later routing decisions.
     */
    private suspend fun isEventEdgePqoeMode(): Boolean =
        telemetryManager.dustMigrationFlagValue.await()

    override fun addJsonAdapterFactory(factory: JsonAdapter.Factory) {
        eventEdgeApi.addJsonAdapterFactory(factory)
    }

    init {
        // SupervisorJob keeps one failed emit from cancelling the scope and stopping later
        // forwarding; nothing in this class cancels the scope.
        val scope = CoroutineScope(SupervisorJob() + dispatcher)
        eventEdgeApi.apply {
            // Each callback launches its own coroutine, so the order in which two quick callbacks
            // are emitted depends on the dispatcher.
            onEventsAvailable.addEventHandler { messages ->
                scope.launch {
                    _onEventsAvailable.emit(EventsSdkTranslator.translateMessageEnvelopes(messages))
                }
            }
            onConnectionTypeChanged.addEventHandler { connectionType ->
                scope.launch {
                    _onConnectionTypeChanged.emit(EventsSdkTranslator.translateConnectionType(connectionType))
                }
            }
            onAcknowledgementAvailable.addEventHandler { acknowledgementsAvailable ->
                scope.launch {
                    _onAcknowledgementAvailable.emit(EventsSdkTranslator.translateAcknowledgementsAvailable(acknowledgementsAvailable))
                }
            }
            onValidationResultsAvailable.addEventHandler { validationResults ->
                scope.launch {
                    _onValidationResultsAvailable.emit(EventsSdkTranslator.translateValidationResults(validationResults))
                }
            }
        }
    }

    override suspend fun subscribe(filter: EventFilter) {
        eventEdgeApi.subscribe(EventsSdkTranslator.translateEventFilter(filter)).await()
    }

    override suspend fun unsubscribe(filter: EventFilter) {
        eventEdgeApi.unsubscribe(EventsSdkTranslator.translateEventFilter(filter)).await()
    }

    /**
     * Categories are handled one after another and each flush is awaited. For ["urn:pqoe:default",
     * "x"] with the flag false, the V1 buffer is flushed, then the edge flushes "x". An exception
     * ends the loop and reaches the caller.
     */
    override suspend fun sendAllMessagesImmediately(envelopeCategories: List<String>) {
        envelopeCategories.forEach { envelopeCategory ->
            if (envelopeCategory == URN_PQOE_DEFAULT && !isEventEdgePqoeMode()) {
                v1Buffer.sendEnqueuedEvents().await()
            } else {
                eventEdgeApi.sendAllMessagesImmediately(envelopeCategory).await()
            }
        }
    }

    override suspend fun sendMessage(
        message: MessageData,
        envelopeCategory: String,
        clientSubject: String,
    ): MessageEnqueueStatus {
        // Created before routing so that failures still report an id; on the V1 path the returned
        // id is this one, not the transaction id placed inside the wrapped event.
        val messageId = UUID.randomUUID().toString()
        return try {
            if (envelopeCategory == URN_PQOE_DEFAULT && !isEventEdgePqoeMode()) {
                // route via V1
                val transaction = transactionProvider.get()
                // The configuration's platformId common value is written into the device part of
                // the base client data below.
                val configuration = configurationProvider.getConfigurationBlocking(transaction)

                val wrappedMessage = AnalyticsEvent(
                    client = DefaultDustClientData.create(
                        eventId = transaction.id,
                        eventName = message.urn,
                        eventUrn = "urn:fentatia:dust:bamsdk:event:qoe",
                        payload = message,
                        baseDustClientData = baseDustData.updateDustDevice(
                            configuration.commonValues["platformId"]
                        )
                    )
                )

                // Moshi needs the full AnalyticsEvent<DefaultDustClientData<T>> type because
                // generics are erased; T is the runtime class of the message.
                val type = Types.newParameterizedType(AnalyticsEvent::class.java, Types.newParameterizedType(DefaultDustClientData::class.java, message::class.java))
                v1Buffer.enqueue(wrappedMessage, type)
                // A null enqueueError here only means the event was accepted into the local
                // buffer.
                MessageEnqueueStatus(enqueueError = null, eventId = messageId)
            } else {
                // route via EE
                val isFasttrack = envelopeCategory == URN_PQOE_DEFAULT && telemetryManager.isFasttrack(message.urn).await()
                eventEdgeApi.sendMessage(
                    messageData = message,
                    envelopeCategory = if(isFasttrack) URN_PQOE_FASTTRACK else envelopeCategory,
                    clientSubject = clientSubject
                ).await()
                    .let { EventsSdkTranslator.translateMessageEnqueueStatus(it) }
            }
        } catch (throwable: Throwable) {
            // Turns any failure into a rejectedInternalFailure acknowledgement; an exception with
            // no message, such as a bare IllegalStateException, is reported by its simple class
            // name.
            MessageEnqueueStatus(
                enqueueError = ReceivedAcknowledgement(
                    eventId = messageId,
                    status = ReceivedStatus.rejectedInternalFailure,
                    error = throwable.message ?: throwable::class.java.simpleName,
                    null,
                ),
                eventId = messageId
            )
        }
    }

    companion object {
        private const val URN_PQOE_DEFAULT = "urn:pqoe:default"
        private const val URN_PQOE_FASTTRACK = "urn:pqoe:fasttrack"
    }
}

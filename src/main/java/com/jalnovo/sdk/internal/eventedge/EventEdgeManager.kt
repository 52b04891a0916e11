/*
 * Declares the top-level event edge API: sending message data under an envelope category,
 * subscribing and unsubscribing filters, suspending to a closed-connection state and resuming, and
 * persisting that state to storage and restoring it. Incoming events, connection type changes and
 * validation results arrive through emitters, and acknowledgements come through two separate
 * emitters, one external and one internal. Extra JSON adapter factories can be added for message
 * serialization, and event URNs registered as internal operations go to their own callback.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter
import com.squareup.moshi.JsonAdapter

import io.reactivex.Completable
import io.reactivex.Single

interface EventEdgeManager {
    fun addJsonAdapterFactory(factory: JsonAdapter.Factory)
    val connectionType: ConnectionType
    val onConnectionTypeChanged: EventEmitter<ConnectionType>
    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>
    val onExternalAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable>
    val onValidationResultsAvailable: RawEmitter<ValidationResults>
    fun sendMessage(message: MessageData, outboundSubject: String?, envelopeCategory: String, sdkGenerated: Boolean): Single<MessageEnqueueStatus>
    fun sendAllMessagesImmediately(envelopeCategory: String): Completable
    fun subscribe(transaction: ServiceTransaction, filter: EventFilter): Completable
    fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter): Completable
    fun suspend(): Single<ConnectionClosedState>
    fun resume(): Completable
    val onInternalAcknowledgementAvailable: RawEmitter<ReceivedAcknowledgement>
    /**
     * Returns a map of the same shape that registerInternalOperation takes, an event URN to its
     * callback.
     */
    fun getReservedTypes(): Map<String, (MessageEnvelope) -> Unit>
    fun getQueuedEvents(): List<MessageEnvelope>
    /**
     * These OrFail variants take the same parameters as subscribe and unsubscribe, so both forms
     * are available to callers.
     */
    fun subscribeOrFail(transaction: ServiceTransaction, filter: EventFilter): Completable
    fun unsubscribeOrFail(transaction: ServiceTransaction, filter: EventFilter): Completable
    /**
     * Events of this type go to the callback alone, never to subscribers.
     */
    fun registerInternalOperation(eventUrn: String, callback: (MessageEnvelope) -> Unit)
    /**
     * Takes the state type that suspend returns, and restoreFromStorage gives the same type back,
     * so a suspended state can round-trip through storage.
     */
    fun persistToStorage(connectionClosedState: ConnectionClosedState): Completable
    fun restoreFromStorage(): Single<ConnectionClosedState>
}

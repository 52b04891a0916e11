/*
 * Declares the connection layer under the event edge: it sends queued messages and validation
 * requests, adds and removes event filter subscriptions, and reports connection type changes,
 * incoming events, finalized acknowledgements and validation results through emitters. Suspend
 * hands back the still-queued messages grouped under string keys, and resume takes a transaction
 * and a closed-connection state and reports a Boolean result.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter

import io.reactivex.Completable
import io.reactivex.Single

interface EventEdgeConnectionManager {
    val connectionType: ConnectionType
    val onConnectionTypeChanged: EventEmitter<ConnectionType>
    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>
    val onAcknowledgementsFinalized: EventEmitter<AcknowledgementsFinalized>
    val onValidationResultsAvailable: RawEmitter<ValidationResults>

    /**
     * clientSubject defaults to null, so callers passing only a transaction and a message send
     * without a subject.
     */
    fun sendMessage(transaction: ServiceTransaction, queueReadyMessage: QueueReadyMessage, clientSubject: String? = null): Single<MessageEnqueueStatus>
    fun validate(queueReadyMessage: QueueReadyMessage)
    fun subscribe(transaction: ServiceTransaction, filter: EventFilter): Completable
    fun unsubscribe(transaction: ServiceTransaction, filter: EventFilter): Completable
    fun suspend(): Single<Map<String, List<QueueReadyMessage>>>
    fun resume(transaction: ServiceTransaction, connectionClosedState: ConnectionClosedState): Single<Boolean>
    fun sendAllMessagesImmediately(envelopeCategory: String): Completable
}

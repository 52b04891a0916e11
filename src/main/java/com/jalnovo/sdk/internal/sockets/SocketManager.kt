/*
 * Declares the higher-level socket contract used for event delivery: resume opens the connection
 * with buffered messages grouped by category, suspend closes it, and sendMessage enqueues one
 * message, each answering asynchronously. Connection changes, received envelopes, finalized
 * acknowledgements and unexpected closes are published through emitters.
 */
package com.jalnovo.sdk.internal.sockets

import com.jalnovo.sdk.eventedge.EventFilter
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.AcknowledgementsFinalized
import com.jalnovo.sdk.internal.eventedge.EnvelopeStatusTransformer
import com.jalnovo.sdk.internal.eventedge.SocketConnectionClosedState
import com.jalnovo.sdk.internal.eventedge.SocketConnectionResult
import com.jalnovo.sdk.session.EventEmitter
import com.jalnovo.sdk.sockets.SocketConnectionState
import io.reactivex.Single

internal interface SocketManager {

    val statusTransformer: EnvelopeStatusTransformer
    val connectionState: SocketConnectionState
    val onAcknowledgementsFinalized: EventEmitter<AcknowledgementsFinalized>
    val onConnectionStateChanged: EventEmitter<SocketConnectionStateWithSeverity>
    val onMessageReceived: EventEmitter<MessageEnvelope>
    fun onClosedUnexpectedly(): EventEmitter<SocketConnectionClosedState>

    /**
     * Takes messages in the same by-category shape that flushMessageBuffers returns.
     */
    fun resume(messages: Map<String, List<QueueReadyMessage>>, encrypt: Boolean): Single<SocketConnectionResult>
    fun suspend(): Single<SocketConnectionClosedState>

    /**
     * The Single reports the message's enqueue status.
     */
    fun sendMessage(queueReadyMessage: QueueReadyMessage): Single<MessageEnqueueStatus>

    /**
     * Empties the buffers of unsent and unacknowledged messages and returns them by envelope
     * category, for delivery over another transport.
     */
    fun flushMessageBuffers(): Map<String, List<QueueReadyMessage>>

    fun deleteDeduplicationEntries(filter: EventFilter)
}

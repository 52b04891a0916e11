/*
 * Declares the HTTP side of envelope handling: messages are sent or validated one at a time,
 * forced out per envelope category on demand, and results, finalized acknowledgements and
 * validation results are reported through emitters. Suspend packs the queued envelopes and last
 * polling context into one HttpConnectionSuspendedState, and resume takes those two pieces back
 * along with a last event timestamp that may be null.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults
import com.jalnovo.sdk.internal.events.RawEmitter

import io.reactivex.Completable
import io.reactivex.Single

import org.joda.time.DateTime

interface HttpEnvelopeManager {
    val onResultsAvailable: RawEmitter<ResultAvailable>
    val pollTimer: HttpPollingTimer
    val onAcknowledgementsFinalized: RawEmitter<AcknowledgementsFinalized> // Sending complete
    val onValidationResultsAvailable: RawEmitter<ValidationResults>
    fun sendMessage(message: QueueReadyMessage): Single<MessageEnqueueStatus>
    fun validate(message: QueueReadyMessage)
    fun sendAllMessagesImmediately(envelopeCategory: String): Completable
    fun suspend(): Single<HttpConnectionSuspendedState>
    fun resume(messages: Map<String, List<QueueReadyMessage>>, lastEventTimestamp: DateTime?, pollingContext: String?): Completable
}

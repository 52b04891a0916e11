/*
 * Maps a received acknowledgement to an envelope status. Processed or delivered counts as
 * accepted, and an internal failure or invalid subject is retried only while retriesExhausted is
 * false. Every other case fails.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import javax.inject.Inject

public class DefaultEnvelopeStatusTransformer @Inject constructor() : EnvelopeStatusTransformer {
  override fun evaluate(acknowledgement: ReceivedAcknowledgement): EnvelopeStatus {
    return if (
        acknowledgement.status == ReceivedStatus.processed ||
        acknowledgement.status == ReceivedStatus.deliveredAsync ||
        acknowledgement.status == ReceivedStatus.deliveredSync) {
        EnvelopeStatus.accepted
    } else if (
        acknowledgement.status == ReceivedStatus.rejectedInternalFailure &&
        acknowledgement.retriesExhausted == false) {
        EnvelopeStatus.needsRetry
    } else if (
        acknowledgement.status == ReceivedStatus.rejectedSubjectInvalid &&
        acknowledgement.retriesExhausted == false) {
        EnvelopeStatus.needsRetry
    } else {
        EnvelopeStatus.failed
    }
  }
}

package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

/**
 * Turns one received acknowledgement into a single envelope status: accepted, needing a retry, or
 * failed.
 */
interface EnvelopeStatusTransformer {
    fun evaluate(acknowledgement: ReceivedAcknowledgement): EnvelopeStatus
}

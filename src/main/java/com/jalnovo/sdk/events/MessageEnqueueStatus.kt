package com.jalnovo.sdk.events

import com.jalnovo.sdk.events.messages.controlFrames.ReceivedAcknowledgement

/**
 * Contains the status of a message's enqueueing for transmission.  If there's an issue queueing the message
 * for transmission, this class will contain this issue.
 *
 * @param enqueueError If there was an issue enqueuing the message for transmission, an
 * error will be contained within this parameter.
 * @param eventId The message's event id.
 */
data class MessageEnqueueStatus(
        val enqueueError: ReceivedAcknowledgement?,
        val eventId: String
)

/*
 * Result of sendMessage: the event id, plus an acknowledgement error when present.
 */
package com.jalnovo.sdk.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

data class MessageEnqueueStatus(
        val enqueueError: ReceivedAcknowledgement?,
        val eventId: String
)

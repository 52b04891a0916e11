/*
 * Wraps a list of message envelopes, which is empty unless one is given.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope

data class ResultAvailable(
        val events: List<MessageEnvelope> = emptyList()
)

package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.squareup.moshi.JsonClass

/**
 * Defaults apply only to keys missing from the response; a 30 interval is used when the server
 * sends none.
 */
@JsonClass(generateAdapter = true)
data class PollResponse(
        val events: List<MessageEnvelope> = emptyList(),
        val pollingContext: String = "error: no context received",
        val pollingInterval: Int = 30
)

package com.jalnovo.sdk.events.validation

import com.jalnovo.sdk.events.FedContext
import com.jalnovo.sdk.events.MessageEnvelope

/**
 * A batch of events sent for validation, with the client context it was sent under.
 */
data class ValidationBatch(
    val client: FedContext,
    val events: List<MessageEnvelope>
)

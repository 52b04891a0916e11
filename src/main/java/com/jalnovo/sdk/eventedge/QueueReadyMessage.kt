package com.jalnovo.sdk.eventedge

/**
 * An envelope ready to be queued for sending: the session it was built for, the envelope category
 * whose queue it goes to, and whether the SDK made it itself rather than a caller.
 */
data class QueueReadyMessage(
    val envelope: MessageEnvelope,
    val sessionId: String,
    val envelopeCategory: String,
    val sdkGenerated: Boolean = false
)

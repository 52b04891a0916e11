package com.jalnovo.sdk.events.messages.controlFrames

import com.squareup.moshi.JsonClass

/**
 * The receipt for one sent message: which event it acknowledges, how it was dealt with, the error
 * when there was one, and whether the retries for it ran out.
 */
@JsonClass(generateAdapter = true)
data class ReceivedAcknowledgement(
    val eventId: String,
    val status: ReceivedStatus,
    val error: String? = null,
    val retriesExhausted: Boolean? = null
)

package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonClass

/**
 * Object returned from the envelope send endpoint.
 */
@JsonClass(generateAdapter = true)
data class HttpEnvelopeResponse(
    // Defaults to an empty list when the field is missing from the response
    val failAcks: List<ReceivedAcknowledgement>? = listOf(),
    val ingestionStatus: IngestionStatus = IngestionStatus.success
)

package com.jalnovo.sdk.eventedge.messages.controlframes

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import com.squareup.moshi.JsonClass

/**
 * Every parameter has a default, so a partial JSON object still yields an instance; the type URN
 * and schema URL are fixed for all instances.
 */
@JsonClass(generateAdapter = true)
data class ReceivedAcknowledgement(
    // Moshi also creates instances through this constructor, so the schemaUrl is set here during construction.
    val eventId: String = "noIdReceived", val status: ReceivedStatus = ReceivedStatus.other,
    val error: String? = null, val retriesExhausted: Boolean? = null
) : MessageData(
    "urn:dss:transport:edge:event:received",
    "https://schema-registry.example/schema-registry/schema-registry/blob/d5253d4659cfa86e13874574ca946ceae041ffac/dss/event/edge/1.0.0/sdk/transport/received.oas2.yaml"
)

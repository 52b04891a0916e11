/*
 * Holds an unsubscribe request naming a list of subjects and a type, both defaulting to empty, and
 * passes fixed unsubscribe identifiers up to MessageData.
 */
package com.jalnovo.sdk.internal.eventedge.messages.events.socket

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnsubscribeMessage(
    val subject: List<String> = emptyList(),
    val type: String = ""
) : MessageData(
    "urn:dss:transport:edge:event:filter:unsubscribe",
    "https://schema-registry.example/schema-registry/blob/be56ec73edc874bf11aab9b4f82a3701ab5e4661/event/edge/1.0.0/sdk/transport/unsubscribe.oas2.yaml"
)

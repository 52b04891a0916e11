package com.jalnovo.sdk.internal.eventedge.messages.controlframes

import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.JsonClass

/**
 * Both fields default to empty strings, so a message missing either key still decodes.
 */
@JsonClass(generateAdapter = true)
internal data class TokenRefreshMessage(
    val sessionId: String = "",
    val reason: String = ""
) : MessageData(
    // name
    "urn:dss:event:edge:sdk:token:refresh",

    // description
    // This event message indicates to the client that the token needs to be refreshed.
    "https://schemas.example/schema-registry/schema-registry/blob/v1.0.0/dss/event/edge/1.0.0/sdk/token-refresh.oas2.yaml"
)

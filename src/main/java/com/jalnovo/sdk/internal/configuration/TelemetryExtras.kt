package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * @property isEventsAtEdgeEnabled Sends the SDK's telemetry events over the edge socket.
 */
@JsonClass(generateAdapter = true)
public data class TelemetryExtras(
    val isEventsAtEdgeEnabled: Boolean = false
) : ServiceExtras

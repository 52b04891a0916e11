package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

/**
 * @property isEventsAtEdgeEnabled Sends the SDK's telemetry events over the edge socket.
 * @property fasttrackEventUrns The event URNs that, over the edge socket, go to the fast-track
 * category of their stream instead of its default one.
 */
@JsonClass(generateAdapter = true)
public data class TelemetryExtras(
    val isEventsAtEdgeEnabled: Boolean = false,
    val fasttrackEventUrns: List<String> = emptyList()
) : ServiceExtras

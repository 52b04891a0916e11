/*
 * Carries the event-edge extra setting maxQueueSize, which defaults to 100 when not supplied.
 */
package com.jalnovo.sdk.internal.eventedge.eventedge

import com.jalnovo.sdk.internal.configuration.ServiceExtras
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EventEdgeExtras(
    public val maxQueueSize: Int = 100
) : ServiceExtras

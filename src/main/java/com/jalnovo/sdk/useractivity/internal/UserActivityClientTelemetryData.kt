/*
 * A telemetry payload that pairs a category, an event name, an id and a timestamp with a
 * ClientData body; event overrides the TelemetryClientPayload member.
 */
package com.jalnovo.sdk.useractivity.internal

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import org.joda.time.DateTime

@Keep
data class UserActivityClientTelemetryData(
    val category: String,
    override val event: String,
    val eventId: String,
    val timestamp: DateTime,
    val data: ClientData
) : TelemetryClientPayload

package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import com.squareup.moshi.JsonClass

/**
 * A playback analytics event (QoE, snapshots) as the event buffers send it: the client payload
 * alone, written under "client".
 */
@Keep
@JsonClass(generateAdapter = true)
internal class AnalyticsEvent<T : TelemetryClientPayload>(client: T) :
    TelemetryEvent<T, Map<String, Any>>(client)

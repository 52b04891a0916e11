package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import com.squareup.moshi.JsonClass

/**
 * A QoS event as the QoS event buffer sends it: the client payload alone, written under "client".
 */
@Keep
@JsonClass(generateAdapter = true)
internal class QOSEvent<T : TelemetryClientPayload>(client: T) :
    TelemetryEvent<T, Map<String, Any>>(client)

/*
 * Wraps client stream sample data and an optional server map as a telemetry event compared by
 * content.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal class StreamSample(
        server: Map<String, Any>?,
        client: StreamSampleTelemetryData
) : TelemetryEvent<StreamSampleTelemetryData, Map<String, Any>>(client, server) {

    override fun equals(other: Any?): Boolean =
            (other is StreamSample) && other.server == server && other.client == client

    /**
     * Depends only on the class, so equal samples always share a hash.
     */
    override fun hashCode(): Int = this::class.java.hashCode()
}

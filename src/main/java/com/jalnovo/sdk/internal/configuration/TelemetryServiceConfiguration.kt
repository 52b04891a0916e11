package com.jalnovo.sdk.internal.configuration

import com.jalvivik.core.networking.Link
import com.squareup.moshi.JsonClass
import com.jalnovo.sdk.internal.telemetry.dust.Dust.Events

/**
 * Provides the set of configurations for the telemetry service.
 *
 * @property client Client definition for interfacing with the telemetry service.
 * @property extras Extra configurations required for operating the telemetry service.
 */
@JsonClass(generateAdapter = true)
public data class TelemetryServiceConfiguration(
    override val client: DefaultServiceClientDefinition = DefaultServiceClientDefinition(),
    override val extras: TelemetryExtras = TelemetryExtras()
) : ServiceConfiguration {

    /**
     * The client's "streamSampleEvent" endpoint; a missing endpoint throws.
     */
    val streamSampleEventLink: Link
        get() = client.getLink("streamSampleEvent", SERVICE_NAME)

    public companion object {
        public const val SERVICE_NAME: String = "telemetry"
    }
}

/**
 * Event name used when telemetry records the telemetry service's "streamSampleEvent" call.
 */
internal val Events.TELEMETRY_POST_STREAM_SAMPLE: String
    get() = "urn:fentatia:dust:bamsdk:service:telemetry:streamSampleEvent"

package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import java.util.UUID
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

/**
 * The client payload of a telemetry (dust) event: the event's name and the urn of its kind
 * (category), its id, when it happened, the application, device and sdk it comes from with the ids
 * that correlate it, and the event's own [data].
 */
@Keep
internal data class DefaultDustClientData<T>(
    val application: BaseDustClientData.Application,
    val device: BaseDustClientData.Device,
    val sdk: BaseDustClientData.Sdk,
    val timestamp: DateTime,
    override val event: String,
    val category: String,
    val eventId: String,
    val correlationIds: Map<String, String>,
    val data: T?
) : TelemetryClientPayload {

    companion object {
        /**
         * Stamps the current time in UTC.
         */
        fun <T> create(
            eventId: UUID,
            eventName: String,
            eventUrn: String,
            payload: T?,
            baseDustClientData: BaseDustClientData
        ) = DefaultDustClientData(
            application = baseDustClientData.application,
            device = baseDustClientData.device,
            sdk = baseDustClientData.sdk,
            timestamp = DateTime().withZone(DateTimeZone.UTC),
            event = eventName,
            category = eventUrn,
            eventId = eventId.toString(),
            correlationIds = baseDustClientData.correlationIds,
            data = payload
        )
    }
}

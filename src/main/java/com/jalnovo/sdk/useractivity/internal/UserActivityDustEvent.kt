/*
 * Wraps a `UserActivityData` payload in the generic `TelemetryEvent` type under its `client`
 * property. The companion factory builds that payload from a `BaseDustClientData` snapshot plus
 * the caller's event details.
 */
package com.jalnovo.sdk.useractivity.internal

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.jalnovo.sdk.internal.telemetry.TelemetryEvent
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.UUID

@Keep
@JsonClass(generateAdapter = true)
internal class UserActivityDustEvent<T : TelemetryClientPayload>(client: T) :
    TelemetryEvent<T, Map<String, Any>>(client) {
    companion object {
        /**
         * The timestamp is taken at call time and converted to UTC. `eventId` is the UUID's
         * standard 36-character hyphenated string. `T` is inferred as `UserActivityData`.
         */
        fun generateEvent(
            event: String,
            category: String,
            baseDustClientData: BaseDustClientData,
            transactionId: UUID,
            data: Any?
        ) = UserActivityDustEvent(
            UserActivityData(
                application =  baseDustClientData.application,
                device = baseDustClientData.device,
                sdk = baseDustClientData.sdk,
                timestamp = DateTime().withZone(DateTimeZone.UTC),
                event = event,
                category = category,
                eventId = transactionId.toString(),
                correlationIds = baseDustClientData.correlationIds,
                data = data
            )
        )
    }
}

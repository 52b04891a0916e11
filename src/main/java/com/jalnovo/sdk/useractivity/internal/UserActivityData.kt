/*
 * Immutable record of one user activity telemetry event: application, device and SDK descriptors,
 * a timestamp, event name, category and id, correlation ids, and an optional free-form payload,
 * serialized by a generated Moshi adapter.
 */
package com.jalnovo.sdk.useractivity.internal

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.TelemetryClientPayload
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@Keep
@JsonClass(generateAdapter = true)
internal data class UserActivityData(
    val application: BaseDustClientData.Application,
    val device: BaseDustClientData.Device,
    val sdk: BaseDustClientData.Sdk,
    val timestamp: DateTime,
    override val event: String,
    val category: String,
    val eventId: String,
    val correlationIds: Map<String, String>,
    val data: Any?
) : TelemetryClientPayload

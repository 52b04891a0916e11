/*
 * Lists subscriber states (active, grace, hold, cancelled, paused, churned), each tied to its
 * upper-case JSON name; other has no JSON name and is annotated EnumFallback.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

@Keep
@Suppress("EnumEntryName")
enum class SubscriberStatus {
    @EnumFallback
    other,
    @Json(name = "ACTIVE")
    active,
    @Json(name = "GRACE")
    grace,
    @Json(name = "HOLD")
    hold,
    @Json(name = "CANCELLED")
    cancelled,
    @Json(name ="PAUSED")
    paused,
    @Json(name = "CHURNED")
    churned
}

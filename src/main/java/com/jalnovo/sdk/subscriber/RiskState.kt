/*
 * Lists the user risk states, where Json annotations map grace, hold and cancelled to upper-case
 * wire names and other carries EnumFallback.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

/**
 * Indicates the risk state of a user.
 */
@Keep
enum class RiskState {
    @EnumFallback
    other,
    @Json(name="GRACE")
    grace,
    @Json(name="HOLD")
    hold,
    @Json(name="CANCELLED")
    cancelled
}

package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

@Keep
enum class SubscriptionState {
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
    @Json(name = "PAUSED")
    paused,
    @Json(name = "CHURNED")
    churned;

    // Locale-independent so the value matches the server names on every device locale
    fun toQueryParam(): String = this.name.uppercase()
}

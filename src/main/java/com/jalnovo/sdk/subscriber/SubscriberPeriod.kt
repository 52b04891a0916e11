/*
 * Lists billing periods as constants, each mapped to an upper-case JSON string except other, which
 * carries the EnumFallback annotation.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

@Suppress("EnumEntryName")
@Keep
enum class SubscriberPeriod {
    @EnumFallback
    other,
    @Json(name = "MONTHLY")
    monthly,
    @Json(name = "ANNUAL")
    annual,
    @Json(name = "MULTI_ANNUAL")
    multiAnnual
}

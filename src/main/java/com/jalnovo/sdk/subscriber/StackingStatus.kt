/*
 * Lists stacking states, each mapped to an upper-case JSON string; other has no JSON name and
 * carries the EnumFallback annotation.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.networking.converters.annotations.EnumFallback
import com.squareup.moshi.Json

@Keep
@Suppress("EnumEntryName")
enum class StackingStatus {
    @EnumFallback
    other,
    @Json(name ="DOUBLE_BILLED")
    doubleBilled,
    @Json(name ="DISCOUNTED")
    discounted,
    @Json(name ="STACKED")
    stacked
}

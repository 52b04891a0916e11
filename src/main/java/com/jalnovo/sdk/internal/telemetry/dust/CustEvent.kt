/*
 * Named telemetry event with an optional list of data pairs, converted to JSON by
 * CustEventJsonAdapter.
 */
package com.jalnovo.sdk.internal.telemetry.dust

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustEvent(
        val event: String,
        val data: List<DataPair>?
)

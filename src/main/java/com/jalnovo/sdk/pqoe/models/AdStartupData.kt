package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * How long an ad request took and when it started, both on the monotonic clock in milliseconds.
 */
@JsonClass(generateAdapter = true)
data class AdStartupData(
    val requestDuration: Int,
    val startTimestamp: Int
)

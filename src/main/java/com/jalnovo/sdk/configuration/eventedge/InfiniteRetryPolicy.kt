/*
 * Moshi-serializable retry settings whose multiplier defaults to 1.5 and maximum to 60.
 */
package com.jalnovo.sdk.configuration.eventedge

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class InfiniteRetryPolicy(
        val delayPeriodMultiplier: Double = 1.5,
        val delayPeriodMaximum: Int = 60
)

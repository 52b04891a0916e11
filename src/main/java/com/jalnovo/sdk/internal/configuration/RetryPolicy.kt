package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.math.pow

/**
 * How a client of a configured service retries: how often, and how long it waits before each
 * attempt. Until the configuration gives one, a client does not retry.
 */
@JsonClass(generateAdapter = true)
data class RetryPolicy(
    @Json(name = "retryBasePeriod") val retryBasePeriodSeconds: Long = 1L,
    val retryMultiplier: Double = 1.0,
    val retryMaxAttempts: Int = 0
) {
    /**
     * The wait in seconds before retry number [attempt] (1 for the first): the base period, times
     * the multiplier once more for each attempt after the first.
     */
    fun getDelay(attempt: Int): Long =
        (retryBasePeriodSeconds * retryMultiplier.pow((attempt - 1).coerceAtLeast(0))).toLong()
}

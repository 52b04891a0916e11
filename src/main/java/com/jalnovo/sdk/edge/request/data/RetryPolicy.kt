/*
 * Retry settings with a required base period (serialized under retryBasePeriod) and a required
 * multiplier; four optional limits default to null.
 */
package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RetryPolicy(
    @Json(name = "retryBasePeriod") val retryBasePeriodSeconds: Int,
    val retryMultiplier: Double,
    val jitterRangeSeconds: Int? = null,
    val retryMaxAttempts: Int? = null,
    val retryMaxDurationSeconds: Int? = null,
    val retryMaxPeriod: Int? = null
)

package com.jalnovo.sdk.edge.request.data

import com.squareup.moshi.q
import com.squareup.moshi.r

/**
 * Only retryBasePeriodSeconds and retryMultiplier are required; JSON missing either one fails to
 * parse.
 */
@r(generateAdapter = true)
data class RetryPolicy(
    @q(name = "retryBasePeriod") val retryBasePeriodSeconds: Int,
    val retryMultiplier: Double,
    val jitterRangeSeconds: Int? = null,
    val retryMaxAttempts: Int? = null,
    val retryMaxDurationSeconds: Int? = null,
    val retryMaxPeriod: Int? = null
)

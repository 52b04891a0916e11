package com.evtetec.dmp.internal.programboundary

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Timing and retry settings for program boundary rights checks. Defaults work out to 420 seconds
 * for the check window, 60 seconds for the first check delay and retry delay, and 10000
 * milliseconds for auth timeout.
 */
internal data class ProgramBoundaryConfig(
    /**
     * Defines a period prior to rights expiring where we should attempt a rights check.
     */
    val rightsCheckTimeWindowSecs: Long = 7L.toDuration(DurationUnit.MINUTES).inWholeSeconds,

    /**
     * Time delay to wait after playback start until the next (first) entitlement check.
     */
    val shortRightsCheckDelaySecs: Long = 1L.toDuration(DurationUnit.MINUTES).inWholeSeconds,

    /**
     * Delay (in seconds) between playback rights check retries.
     */
    val retryDelaySecs: Long = 1L.toDuration(DurationUnit.MINUTES).inWholeSeconds,

    /**
     * Max number of retries.
     */
    val maxRetryCount: Int = 3,

    /**
     * Min number of retries.
     */
    val minRetryCount: Int = 1,

    /**
     * Time out for authentication requests (in milliseconds).
     */
    val authTimeoutMillis: Long = 10.toDuration(DurationUnit.SECONDS).inWholeMilliseconds,
)

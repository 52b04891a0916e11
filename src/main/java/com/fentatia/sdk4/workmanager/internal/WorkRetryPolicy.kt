/*
 * Turns a configuration RetryPolicy into one of three retry variants, each holding a delay
 * multiplier, an attempt count and a base delay in milliseconds, with seconds converted on the way
 * in.
 */
package com.fentatia.sdk4.workmanager.internal

import com.jalnovo.sdk.internal.configuration.RetryPolicy
import java.util.concurrent.TimeUnit

/**
 * Abstraction for different retry policies. During construction process, based on [RetryPolicy], we are choosing
 * proper implementation of this class.
 */
sealed class WorkRetryPolicy private constructor(
    val timeMultiplier: Float,
    val retryAttemptsCount: Int,
    val baseTimeBetweenRetries: Long
) {

    internal class NoRetryPolicy : WorkRetryPolicy(0f, -1, 0)

    internal class ExponentialRetryPolicy(
        timeMultiplier: Float,
        retryAttemptsCount: Int,
        baseTimeBetweenRetries: Long
    ) : WorkRetryPolicy(timeMultiplier, retryAttemptsCount, baseTimeBetweenRetries)

    /**
     * Multiplier is fixed at 1f; chosen when attempts are non-zero and the configured multiplier
     * is exactly 1.0, e.g. 3 attempts with a 10 s base give LinearRetryPolicy(3, 10000).
     */
    internal class LinearRetryPolicy(
        retryAttemptsCount: Int,
        baseTimeBetweenRetries: Long
    ) : WorkRetryPolicy(1f, retryAttemptsCount, baseTimeBetweenRetries)

    companion object {

        fun fromRetryPolicy(retryPolicy: RetryPolicy): WorkRetryPolicy {
            return when {
                // Zero attempts takes priority over the multiplier, so 0 attempts with multiplier
                // 2.0 still yields NoRetryPolicy.
                retryPolicy.retryMaxAttempts == 0 -> NoRetryPolicy()
                // Any multiplier other than exactly 1.0 picks the exponential variant, e.g. 2.0, 4
                // attempts and a 5 s base give ExponentialRetryPolicy(2f, 4, 5000).
                retryPolicy.retryMultiplier != 1.0 -> ExponentialRetryPolicy(
                    retryPolicy.retryMultiplier.toFloat(),
                    retryPolicy.retryMaxAttempts,
                    TimeUnit.SECONDS.toMillis(retryPolicy.retryBasePeriodSeconds)
                )
                else -> LinearRetryPolicy(
                    retryPolicy.retryMaxAttempts,
                    TimeUnit.SECONDS.toMillis(retryPolicy.retryBasePeriodSeconds)
                )
            }
        }
    }
}

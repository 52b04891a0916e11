package com.fentatia.sdk4.internal.core.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import r.b.i

/**
 * A [Function] that delays each subsequent attempt by a multiple of the attempt number.
 *
 */
class RetryWithTelescopingDelay(
    val basePeriod: Long,
    val retryMultiplier: Long,
    val retryMaxAttempts: Long,
    val unit: TimeUnit = TimeUnit.MILLISECONDS
) : Function<Observable<in i<Any>>, ObservableSource<Long>> {

    /**
     * Shared across every stream this function is applied to, so one instance should serve one
     * retry chain.
     */
    var attempt = 0

    /**
     * The first attempt is going to be the [basePeriod]. On every subsequent attempt, the delay increases by a
     * multiple of the attempt number and the [retryMultiplier]. So, for a [retryMaxAttempts] of 3, for example,
     * the punishment will be:
     *
     *  * Attempt 1: [basePeriod]
     *  * Attempt 2: [basePeriod] * [retryMultiplier] * 2
     *  * Attempt 3: [basePeriod] * [retryMultiplier] * 3
     *
     */
    fun getWaitTime(attempt: Int): Long {
        // With basePeriod 100, multiplier 2 and max 3: attempt 1 waits 100, attempt 2 waits 400,
        // attempt 3 would wait 600.
        return when (attempt) {
            1 -> basePeriod
            in 2..retryMaxAttempts -> basePeriod * retryMultiplier * attempt
            else -> throw IllegalArgumentException("$attempt is not a valid retry attempt")
        }
    }

    override fun apply(observable: Observable<in i<Any>>): ObservableSource<Long> {
        // Every error emitted increments the counter before the limit check, so the first error is
        // attempt 1.
        return observable.flatMap { _ ->
            attempt++
            if (attempt < retryMaxAttempts) {
                Observable.timer(getWaitTime(attempt), unit)
            } else {
                // Completing without emitting stops further retries.
                Observable.empty<Long>()
            }
        }
    }

}

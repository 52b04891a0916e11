/*
 * Tracks retry attempts on one shared counter, deciding RETRY or FAILED against a maximum and
 * emitting the verdict after a delay of two seconds per earlier counted attempt.
 */
package com.jalvivik.iap.google.billing

import com.jalvivik.iap.RetryOptions
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

class RetryHandler {
    enum class RetryResult {
        RETRY,
        FAILED
    }

    companion object {
        fun evaluateRetry(handler: RetryHandler, options: RetryOptions): RetryResult {
            // Compares before incrementing: with maxRetries 3, calls one to three return RETRY and
            // the fourth returns FAILED.
            return if (handler.retryCount++ >= options.maxRetries) {
                RetryResult.FAILED
            } else {
                RetryResult.RETRY
            }
        }

        fun onRetryResult(handler: RetryHandler, result: RetryResult) {
            handler.logResult(result)
        }
    }

    var retryCount: Int = 0

    fun computeDelay(): Long {
        return (retryCount * 2).toLong()
    }

    fun logResult(result: RetryResult) {
        Timber.v("Result: $result")
        Timber.v("Delay: ${computeDelay()}")
    }

    fun reset() {
        retryCount = 0
    }

    /**
     * computeDelay runs when this Single is built, before this attempt's increment, so the first
     * call waits 0 seconds.
     */
    fun retryWithDelay(options: RetryOptions): Single<RetryResult> = Single
        .fromCallable { evaluateRetry(this, options) }
        .doOnSuccess { result -> onRetryResult(this, result) }
        .delay(computeDelay(), TimeUnit.SECONDS, Schedulers.io())
}

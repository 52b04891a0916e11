/*
 * Decides for each response whether its request should be retried, and waits the backoff delay
 * before saying so. A response counts as a failure if it has an error object, status 0 or a listed
 * status code, and only a failure whose request has a retry policy can be retried. Each
 * ServiceObservation gets a RetryState in a map that holds its attempt count, start time and
 * cadence coordinator. The state is created on the first retryable failure and removed on a
 * non-retryable response, when there is no policy, when limits are reached, or on cancellation. A
 * retry returns Result.failure(RetryException) after the delay, and every other outcome returns
 * the response as success.
 */
package com.jalnovo.sdk.edge.response.common.handler

import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.RequestStrategy
import com.jalnovo.sdk.edge.request.data.RequestStrategyType
import com.jalnovo.sdk.edge.request.data.RetryPolicy
import com.jalnovo.sdk.edge.request.data.ServiceObservation
import com.jalnovo.sdk.edge.response.ResponseHandler
import com.jalnovo.sdk.edge.response.SdkResponse
import com.jalnovo.sdk.edge.response.error.EdgeError
import com.jalnovo.sdk.internal.edge.RetryException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.random.Random
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.ISODateTimeFormat

/**
 * Handles retry logic for SDK responses based on status codes and the request's retry policy.
 * Implements exponential backoff with jitter and cadence coordination.
 */
class RetryHandler(
    private val requestStrategies: Map<RequestStrategyType, RequestStrategy>
) : ResponseHandler {

    /**
     * Keys are compared by identity, so observations that are equal by equals() still get separate
     * states; the wrapper synchronizes each single get, put or remove.
     */
    private val retryStates = Collections.synchronizedMap(IdentityHashMap<ServiceObservation, RetryState>())

    /**
     * Processes an SDK response and decides whether to retry or complete.
     * Returns Result.success(response) if no retry needed, Result.failure(RetryException) if retry needed.
     */
    override suspend fun handleResponse(response: SdkResponse): Result<SdkResponse> {
        val sdkRequest = response.sdkRequest
        val observation: ServiceObservation = sdkRequest.serviceObservation

        // Check if this status code is eligible for retry
        if (!isRetryEligibleError(response)) {
            // Removing the state resets the attempt count and elapsed clock, so a later failure on
            // this observation starts a fresh cycle.
            retryStates.remove(observation)
            return Result.success(response)
        }

        val retryPolicy = getRetryPolicy(sdkRequest) ?: run {
            retryStates.remove(observation)
            return Result.success(response)
        }

        // The first retryable failure starts at attempt 0 with startTime set to now, and the
        // coordinator starts at retryBasePeriodSeconds.
        val state = retryStates.getOrPut(observation) {
            RetryState(
                attemptNumber = 0,
                cadenceCoordinator = createCadenceCoordinator(retryPolicy)
            )
        }

        // Check if we should continue retrying
        if (!shouldContinueRetrying(retryPolicy, state.attemptNumber, getElapsedTime(state.startTime))) {
            // Once the limits are reached, the failed response is returned as success instead of
            // scheduling another retry.
            retryStates.remove(observation)
            return Result.success(response)
        }

        val retryAfter = parseRetryAfterHeader(response)
        // calculateRetryDelay also raises the coordinator, so the next failure starts from the
        // multiplied interval.
        val retryDelay = calculateRetryDelay(state.cadenceCoordinator, retryPolicy, retryAfter)
        // The count is raised before the wait; with retryMaxAttempts 3, failures one to three are
        // retried and the fourth returns success because 3 >= 3.
        state.attemptNumber++

        try {
            // Cancellation during this suspension throws CancellationException, caught below.
            delay(retryDelay)

            observation.retries = observation.retries + 1
            if (observation.firstError == null) {
                // Only the first error is kept, and later failures leave it unchanged.
                observation.firstError = processError(response)
            }
            return Result.failure(RetryException(Exception("Retry eligible error: ${response.status}")))
        } catch (e: CancellationException) {
            // The state is dropped and the exception rethrown so that cancellation still
            // propagates.
            retryStates.remove(observation)
            throw e
        }
    }

    private fun isRetryEligibleError(response: SdkResponse): Boolean {
        return when {
            response.error != null -> true
            response.status == 0 -> true
            else -> {
                val status = response.status
                RETRYABLE_STATUS_CODES.contains(status)
            }
        }
    }

    private fun getRetryPolicy(request: SdkRequest): RetryPolicy? {
        return when (request.requestStrategyType) {
            // CUSTOM requests carry their own policy, while other types look theirs up in the
            // constructor map; a null type gives no policy.
            RequestStrategyType.CUSTOM -> request.requestStrategy?.retryPolicy
            else -> request.requestStrategyType?.let {
                requestStrategies[it]?.retryPolicy
            }
        }
    }

    private fun shouldContinueRetrying(retryPolicy: RetryPolicy, attemptNumber: Int, elapsedTime: Duration): Boolean {
        // A null limit means no bound, because the == true check treats null as keep going.
        if (retryPolicy.retryMaxAttempts?.let { attemptNumber >= it.toInt() } == true) {
            return false
        }

        if (retryPolicy.retryMaxDurationSeconds?.let { elapsedTime >= it.toInt().seconds } == true) {
            return false
        }

        return true
    }

    private fun createCadenceCoordinator(retryPolicy: RetryPolicy): CadenceCoordinator {
        // The floor equals the base and the lower modifier is 1.0, so the interval never drops
        // below the base; with base 2, multiplier 2.0 and max period 10, delays start 2, 4, 8, 10,
        // 10.
        return CadenceCoordinator(
            initialInterval = retryPolicy.retryBasePeriodSeconds.toInt(),
            floorInterval = retryPolicy.retryBasePeriodSeconds.toInt(),
            ceilingInterval = retryPolicy.retryMaxPeriod?.toInt(),
            lowerRateModifier = 1.0,
            raiseRateModifier = retryPolicy.retryMultiplier
        )
    }

    private fun calculateRetryDelay(
        cadenceCoordinator: CadenceCoordinator,
        retryPolicy: RetryPolicy,
        retryAfter: Duration?
    ): Duration {
        val cadenceInterval = cadenceCoordinator.interval.toLong()
        val baseInterval = when {
            // Retry-After can only lengthen the wait: with interval 4, a header of 10 gives 10 and
            // a header of 2 gives 4.
            retryAfter != null -> maxOf(cadenceInterval, retryAfter.toLong(DurationUnit.SECONDS))
            else -> cadenceInterval
        }

        val jitterRange = retryPolicy.jitterRangeSeconds
        val jitterDelay = if (jitterRange != null && jitterRange.toInt() > 0) {
            val jitterRangeValue = jitterRange.toInt().toDouble()
            // Jitter is uniform in [0, range), and the range is truncated to whole seconds first,
            // so 0.5 adds none.
            Random.nextDouble(0.0, jitterRangeValue)
        } else {
            0.0
        }

        // For example, base 4 plus jitter 1.3 gives 5.3 seconds.
        val totalDelay = (baseInterval + jitterDelay).toDuration(DurationUnit.SECONDS)
        // The coordinator is raised after the delay is computed, so the first retry uses the
        // initial interval.
        cadenceCoordinator.raiseInterval()
        return totalDelay
    }

    private fun getElapsedTime(startTime: Long): Duration {
        // This is wall-clock time, so changes to the system clock shift the elapsed value.
        val startTimeDuration = (System.currentTimeMillis() - startTime).toDuration(DurationUnit.MILLISECONDS)
        return startTimeDuration
    }

    private fun parseRetryAfterHeader(response: SdkResponse): Duration? {
        val retryAfterHeader = response.headers.find("Retry-After")
        if (retryAfterHeader != null) {

            // Try parsing as seconds (integer)
            val seconds = retryAfterHeader.toLongOrNull()
            if (seconds != null) {
                return seconds.toDuration(DurationUnit.SECONDS)
            }

            // Try parsing as an ISO date, then as an HTTP date
            val retryDate: DateTime = try {
                // The ISO form is tried first and keeps its offset; if it fails, the fixed-pattern
                // GMT form with US locale is tried.
                ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(retryAfterHeader)
            } catch (e: Exception) {
                try {
                    DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'")
                        .withZoneUTC()
                        .withLocale(Locale.US)
                        .parseDateTime(retryAfterHeader)
                } catch (e: Exception) {
                    // An unparseable header is ignored.
                    return null
                }
            }
            val retryTime = retryDate.millis
            val currentTime = System.currentTimeMillis()
            val delayMillis = retryTime - currentTime
            // A date that is now or in the past gives null rather than zero.
            return if (delayMillis > 0) delayMillis.toDuration(DurationUnit.MILLISECONDS) else null
        }
        return null
    }

    private fun processError(response: SdkResponse): Throwable {
        // When there is no error object, an EdgeError built from the status and headers is stored
        // instead.
        val error = response.error ?: EdgeError(
            status = response.status,
            headers = response.headers
        )
        return error
    }

    companion object {
        /**
         * These are HTTP request timeout, too many requests, and the 500, 502, 503 and 504 server
         * and gateway errors.
         */
        private val RETRYABLE_STATUS_CODES = setOf(408, 429, 500, 502, 503, 504)
    }

    data class RetryState(
        var attemptNumber: Int = 0,
        val startTime: Long = System.currentTimeMillis(),
        val cadenceCoordinator: CadenceCoordinator
    )
}

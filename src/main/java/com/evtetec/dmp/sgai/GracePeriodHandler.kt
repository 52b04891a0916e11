package com.evtetec.dmp.sgai

import com.evtetec.dmp.sgai.util.AdsLogger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * GracePeriodHandler manages the grace period state and logic for SGAI interstitial operations.
 * It encapsulates all grace period related functionality including activation, tracking playback time,
 * detecting seek operations, and managing grace period exit events.
 *
 * Thread safety: This class is NOT thread-safe. All operations should be performed on the same thread.
 */
internal class GracePeriodHandler(private val gracePeriodThreshold: Long) {
    /**
     * Milliseconds of forward playback counted since the last activate().
     */
    private var continuousContentPlayedTime = 0L
    private var isActivated = false
    private val gracePeriodExit = PublishSubject.create<Long>()
    /**
     * Negative means no previous position yet, so the first update only records a baseline.
     */
    private var lastPosition = -1L

    companion object {
        /**
         * Forward jumps of this size or more are treated as seeks and not counted.
         */
        private const val DEFAULT_INTERVAL_THRESHOLD = 2000L
    }

    /**
     * Activate the grace period and restart tracking of continuous playback time.
     */
    fun activate() {
        AdsLogger.d { "activate" }
        isActivated = true
        continuousContentPlayedTime = 0L
    }

    /**
     * Check if grace period is currently active.
     */
    fun isInGracePeriod(): Boolean = isActivated && continuousContentPlayedTime <= gracePeriodThreshold

    /**
     * Observe grace period exit.
     * The observable fires with the playback position at which the accumulated
     * continuous playback time exceeded the grace period threshold.
     *
     * @return Observable that fires when the grace period ends
     */
    fun onGracePeriodExit(): Observable<Long> = gracePeriodExit.hide()

    /**
     * Reset grace period state.
     */
    fun reset() {
        AdsLogger.d { "reset" }
        continuousContentPlayedTime = 0L
        isActivated = false
        lastPosition = -1L
    }

    /**
     * Update grace period state based on playback time.
     * Tracks continuous playback time and detects when grace period should end.
     *
     * Behavior:
     * - Tracks time delta between consecutive playback positions
     * - Accumulates continuous playback time up to grace period threshold
     * - Detects seek operations and adjusts or resets tracking
     * - Fires grace period exit event when threshold is reached
     *
     * @param newPosition Current playback position in milliseconds
     */
    fun update(newPosition: Long) {
        if (!isActivated) {
            lastPosition = newPosition
            return
        }

        // Once past the threshold nothing more accumulates and exit is not emitted again until
        // activate() or reset().
        if (!isInGracePeriod()) {
            lastPosition = newPosition
            return
        }

        if (lastPosition < 0) {
            lastPosition = newPosition
            return // Need at least 2 positions to calculate delta
        }

        // Handle seek operations
        if (newPosition < lastPosition) {
            lastPosition = newPosition
            AdsLogger.d { "update, seek backward" }
            return
        }

        // Calculate time delta since last position
        val timeDelta = newPosition - lastPosition

        // Only count reasonable forward progress (not seeks)
        if (timeDelta < DEFAULT_INTERVAL_THRESHOLD) {
            continuousContentPlayedTime += timeDelta

            // Check if grace period can end
            if (!isInGracePeriod()) {
                gracePeriodExit.onNext(newPosition)
            }
        }

        // Always update last position for continuous tracking
        lastPosition = newPosition
    }
}

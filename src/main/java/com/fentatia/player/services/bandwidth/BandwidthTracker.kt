/*
 * Estimates network throughput from completed downloads and picks a startup bitrate from it.
 * onRequestCompleted drops small or short requests and stores the rest as (bytes, duration,
 * timestamp) samples in a bounded queue. getBestMatchingStartUpBitrate first prunes aged samples,
 * then, by how many remain, returns the default, the low default or the measured average. The
 * chosen mode lands in companion state shared by every instance, read through getEstimatorState.
 */
package com.fentatia.player.services.bandwidth

import android.util.Log
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.google.common.collect.EvictingQueue
import dagger.Lazy
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.ConcurrentModificationException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.jvm.Synchronized
import timber.log.Timber

class BandwidthTracker @Inject constructor(private val streamConfigStore: Lazy<StreamConfigStore>) {
    /**
     * Resolved on first access, so the store is not queried at injection time; the thresholds
     * below are read from it once and then stay fixed.
     */
    private val streamConfig: StreamConfig by lazy {
        streamConfigStore.get().streamConfig()
    }
    private val minimumRequestSize: Long by lazy {
        streamConfig.minimumRequestSize
    }
    private val minRequestDurationMs: Long by lazy {
        streamConfig.minRequestDurationMs
    }
    private val maximumSampleAgeMs: Long by lazy {
        streamConfig.maximumSampleAgeMs
    }
    private val minimumSampleSize: Int by lazy {
        streamConfig.minimumSampleSize
    }

    /**
     * Each entry is (bytes read, duration ms, time added ms); once maximumSampleSize entries are
     * held, adding one evicts the oldest.
     */
    internal val recentSamples: EvictingQueue<Triple<Long, Long, Long>> by lazy {
        EvictingQueue.create<Triple<Long, Long, Long>>(streamConfig.maximumSampleSize)
    }
    internal var peakBandwidth = ZERO
    internal var averageBandwidth = ZERO
    internal var testScheduler: Scheduler? = null
    internal var lastCleanupMs: Long = ZERO

    /**
     * Measured throughput below the default picks the low bitrate: with default 3000000 and
     * 2500000 measured, defaultLowBandwidth is returned.
     */
    private fun determineBitrate(defaultLowBandwidth: Int, defaultBandwidth: Int, currentBandwidth: Long): Int = when {
        currentBandwidth < defaultBandwidth -> defaultLowBandwidth
        else -> defaultBandwidth
    }

    private fun log(msg: () -> String) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Timber.d(msg.invoke())
        }
    }

    private fun now(): Long {
        return (testScheduler ?: AndroidSchedulers.mainThread()).now(TimeUnit.MILLISECONDS)
    }

    private fun sum(samples: Iterable<Triple<Long, Long, Long>>): Pair<Long, Long> {
        var totalBytes: Long = 0
        var totalMs: Long = 0
        samples.forEach { (size, duration) ->
            totalBytes += size; totalMs += duration
        }
        return Pair(totalBytes, totalMs)
    }

    /**
     * Synchronized with sumMeasurements on this instance; a ConcurrentModificationException drops
     * the sample rather than propagating.
     */
    @Synchronized
    internal fun addSample(bytesRead: Long, durationMs: Long) {
        try {
            recentSamples.add(Triple(bytesRead, durationMs, now()))
        } catch (e: ConcurrentModificationException) {
            Timber.w("Discarding sample due to ConcurrentModificationException")
        }
    }

    /**
     * THOUSAND is a Double, so seconds keeps fractions: 2,000,000 bytes over 4,000 ms gives
     * 16,000,000 bits over 4.0 s, or 4,000,000 bits per second. Non-positive bits or seconds
     * return ZERO instead of dividing.
     */
    internal fun calculateBandwidth(bytes: Long, durationMillis: Long): Long {
        val seconds = durationMillis / THOUSAND
        val bits = bytes * EIGHT
        val kilobits = bits / THOUSAND
        val megabits = kilobits / THOUSAND
        log {
            "calculateBandwidth() Size bytes:$bytes bits:$bits kilobits:$kilobits megabits:$megabits duration Ms:$durationMillis seconds:$seconds"
        }
        return if (bits > ZERO && seconds > ZERO) (bits / seconds).toLong() else ZERO
    }

    /**
     * @return The number of samples included in the summation for the average.
     */
    internal fun cleanupOutdatedSamples(currentMs: Long = now()): Int {
        // run through samples, toss out any that are older than the maximum sample age
        if (lastCleanupMs + maximumSampleAgeMs < currentMs) {
            // The scan is throttled: it runs only when more than maximumSampleAgeMs has passed
            // since the last completed scan, e.g. with age 60000 and last scan at 10000, not
            // before time 70001.
            try {
                recentSamples.iterator().let {
                    while (it.hasNext()) {
                        val sample = it.next()
                        if (sample.third + maximumSampleAgeMs < currentMs) {
                            it.remove()
                        }
                    }
                }
                // Set only after the full pass, so a pass cut short by
                // ConcurrentModificationException runs again on the next call.
                lastCleanupMs = currentMs
            } catch (e: ConcurrentModificationException) {
                Timber.w("Failed to remove all outdated samples due to ConcurrentModificationException")
            }
        }
        // Returned even when the scan was skipped, so the count can include samples older than the
        // maximum age.
        return recentSamples.size
    }

    fun getBestMatchingStartUpBitrate(defaultLowBitrate: Int, defaultBitrate: Int): Long {
        // Between minimumSampleSize and highConfidenceSampleSize inclusive, the average only
        // chooses between the two defaults; above that, the average itself is returned; with too
        // few samples the default is used and the estimator reports off.
        val sampleSize = cleanupOutdatedSamples(); return when {
            // A count exactly equal to highConfidenceSampleSize lands here, not in the estimator
            // branch, if it meets the minimum.
            sampleSize <= streamConfig.highConfidenceSampleSize && minimumSampleSize <= sampleSize -> {
                determineBitrate(defaultLowBitrate, defaultBitrate, sumMeasurements()).let {
                    lastEstimatorState = if (it == defaultLowBitrate) TAG_DEFAULT_LOW else TAG_DEFAULT
                    it.toLong()
                }
            }
            sampleSize >= streamConfig.highConfidenceSampleSize -> {
                lastEstimatorState = TAG_ESTIMATOR
                sumMeasurements()
            }
            else -> {
                lastEstimatorState = TAG_OFF
                defaultBitrate.toLong()
            }
        }
    }

    fun onRequestCompleted(bytesRead: Long, startTimeMs: Long, endTimeMs: Long) {
        // Both thresholds are strict: exactly minimumRequestSize bytes, or exactly
        // minRequestDurationMs, is not sampled.
        val duration = endTimeMs - startTimeMs
        // don't track smaller requests
        if ((bytesRead > minimumRequestSize) && duration > minRequestDurationMs) {
            addSample(bytesRead, duration)
        }
    }

    @Synchronized
    internal fun sumMeasurements(): Long {
        // Total bytes over total time across all held samples, so long downloads weigh more than
        // short ones.
        val (totalBytesRead, totalTimeMs) = sum(recentSamples)
        averageBandwidth = calculateBandwidth(totalBytesRead, totalTimeMs)
        peakBandwidth = maxOf(averageBandwidth, peakBandwidth)
        log {
            "Bandwidth in bits per second Average:$averageBandwidth /totalBytesRead:$totalBytesRead totalTimeMs:$totalTimeMs (${recentSamples.size}) / Peak:$peakBandwidth "
        }

        return averageBandwidth
    }

    companion object {
        const val TAG = "BandwidthTracker"
        const val TAG_ESTIMATOR = "estimator"
        const val TAG_DEFAULT = "default"
        const val TAG_DEFAULT_LOW = "default_low"
        const val TAG_OFF = "off"
        /**
         * Companion state, so it holds the mode from whichever instance last chose a startup
         * bitrate.
         */
        private var lastEstimatorState: String = TAG_OFF
        @JvmStatic
        fun getEstimatorState(): String = lastEstimatorState
        const val THOUSAND = 1000.0
        const val EIGHT = 8
        const val ZERO = 0L
    }
}

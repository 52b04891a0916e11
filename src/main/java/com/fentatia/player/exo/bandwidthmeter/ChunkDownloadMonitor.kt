/*
 * Tracks network transfers per chunk URI to spot chunks that download slower than they play and to
 * estimate bitrates for quality switching. addDuration registers a chunk with its media duration,
 * onBytesTransferred and onTransferEnd feed timings into the shared ChunkDataMap, and each byte
 * update may raise the slow-download event once per chunk. addMediaChunkInfo links completed
 * chunks and refreshes avgBitrate, while calculateHistoricalBitrate derives a conservative rate
 * from finished downloads. shouldSwitchDown compares the buffer against a threshold, and
 * switchHappened or cancelDownload clear the slow flag, the latter also wiping history.
 */
package com.fentatia.player.exo.bandwidthmeter

import androidx.media3.common.C
import androidx.media3.common.util.Clock
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.exo.framework.BufferDurationsConfig
import com.fentatia.player.util.Math

import java.util.concurrent.atomic.AtomicLong

import javax.inject.Provider

import kotlin.math.max

import timber.log.Timber

class ChunkDownloadMonitor(
    private val videoPlayerProvider: Provider<VideoPlayer>,
    private val events: PlayerEvents,
    private val clock: Clock,
    private val bufferDurationsConfig: BufferDurationsConfig?,
    private val downloadMonitorConfig: DownloadMonitorConfig,
) : TransferListener {

    private val tracker = ChunkDataMap()
    /**
     * Set lazily on the first isWithinStartupInterval call and never cleared afterwards.
     */
    var startTimeMs: Long? = null
    /**
     * Cached in bits per second and returned unchanged when calculateHistoricalBitrate decides not
     * to recompute.
     */
    var historicalBitrate = 0L
    /**
     * Bits per second averaged over completed chunks, zeroed by resetHistory.
     */
    var avgBitrate = AtomicLong()
    var playbackSpeed = 1f

    /**
     * A chunk is slow once elapsed download time exceeds its playout time: a 4000 ms chunk at
     * speed 2 plays in 2000 ms, so 2500 ms of downloading flags it. The 1..< range rejects zero or
     * negative playout durations, and the per-chunk flag keeps the event to one per chunk.
     */
    private fun maybeNotifyAboutSlowSpeed(chunk: ChunkData, now: Long) {
        if (chunk.durationMs == C.TIME_UNSET) return

        val elapsedTimeSinceDownloadStart = now - chunk.onTransferStartMs
        val playBackSpeedAdjustedDuration =
            Util.getPlayoutDurationForMediaDuration(chunk.durationMs, playbackSpeed)
        val tookTooLongToDownload =
            playBackSpeedAdjustedDuration in 1..< elapsedTimeSinceDownloadStart
        if (tookTooLongToDownload && !chunk.tookTooLongToDownload) {
            chunk.tookTooLongToDownload = true
            events.slowDownload(true)
            Timber.d(
                "tookTooLongToDownload \n" +
                    "                    elapsedTimeSinceDownloadStart: $elapsedTimeSinceDownloadStart \n" +
                    "                    playBackSpeedAdjustedDuration: $playBackSpeedAdjustedDuration \n" +
                    "                    chunkMonitor $chunk"
            )
        }
    }

    /**
     * Monotonic elapsed time, so intervals are unaffected by wall-clock changes.
     */
    private fun now(): Long = clock.elapsedRealtime()

    override fun onTransferStart(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
    }

    override fun onBytesTransferred(
        source: DataSource,
        dataSpec: DataSpec,
        isNetwork: Boolean,
        bytesTransferred: Int
    ) {
        // Only network transfers count; local or cached reads would skew rates.
        if (isNetwork) {
            val now = now()
            // The slow check runs only when the tracker returns a record for this URI.
            tracker.bytes(dataSpec.uri, now, bytesTransferred)?.let {
                maybeNotifyAboutSlowSpeed(it, now)
            }
        }
    }

    override fun onTransferEnd(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
        if (!isNetwork) {
            return
        }
        tracker.end(dataSpec.uri, now())
    }

    override fun onTransferInitializing(source: DataSource, dataSpec: DataSpec, isNetwork: Boolean) {
    }

    fun addDuration(dataSpec: DataSpec, durationMs: Long) {
        tracker.add(dataSpec, now(), durationMs)
    }

    fun addMediaChunkInfo(queue: List<MediaChunkWrapper>) {
        var bitrateSum = 0L
        var chunkCount = 0L
        for (mediaChunkWrapper in queue) {
            if (!mediaChunkWrapper.isLoadCompleted()) continue
            val chunkData = tracker[mediaChunkWrapper.dataSpec().uri]
            if (chunkData != null) {
                chunkData.mediaChunkWrapper = mediaChunkWrapper
                // Snapshots the current byte rate so later transfers do not change this average.
                chunkData.downloadRate = chunkData.byteRate
                bitrateSum += chunkData.downloadRate
                // Only chunks with a recorded network end and loaded bytes count as divisors,
                // although every matched chunk adds to the sum.
                if (chunkData.onTransferEndMs != C.TIME_UNSET && mediaChunkWrapper.bytesLoaded() > 0) chunkCount += 1
            }
        }
        // An empty queue, or chunks with no loaded bytes or no recorded network transfer end,
        // leave the previous average unchanged instead of dividing by zero.
        if (bitrateSum == 0L || chunkCount == 0L) {
            return
        }
        // Bytes per millisecond become bits per second: a sum of 500 over 2 chunks gives 250, then
        // 8 * 1000 * 250 = 2,000,000; the integer division runs first.
        avgBitrate.set(8 * 1000 * (bitrateSum / chunkCount))
    }

    fun cancelDownload() {
        switchHappened()
        resetHistory()
    }

    /**
     * Recomputes only when evictOld reports true or playback is still in the startup window;
     * otherwise the cached value is returned.
     */
    fun calculateHistoricalBitrate(minDurationForQualityIncreaseMs: Long, bitrateHistoryDurationMs: Long): Long {
        if (tracker
            .evictOld(now(), minDurationForQualityIncreaseMs, bitrateHistoryDurationMs)
            || isWithinStartupInterval(minDurationForQualityIncreaseMs)
        ) {
            val finishedDownloadRates = tracker.finishedDownloadRates
            val mean = Math.mean(finishedDownloadRates)
            val standardDeviation = Math.stddev(finishedDownloadRates)

            // A NaN mean yields 0; a NaN deviation yields the plain mean only during startup;
            // otherwise mean 300 and deviation 50 bytes/ms give (300 - 50) * 8000 = 2,000,000 bps.
            historicalBitrate = when {
                mean.isNaN() -> 0L

                standardDeviation.isNaN() -> {
                    if (isWithinStartupInterval(minDurationForQualityIncreaseMs)) {
                        getAdjustedBitrate(mean).also {
                            Timber.d("isWithinStartupInterval historicalBitrate $it")
                        }
                    } else {
                        0L
                    }
                }

                else -> getAdjustedBitrate(mean, standardDeviation)
            }
        }
        return historicalBitrate
    }

    /**
     * With a 10000 ms minimum, a start at 5000 and now at 12000, 7000 elapsed is still within
     * startup.
     */
    private fun isWithinStartupInterval(minDurationForQualityIncreaseMs: Long): Boolean {
        if (startTimeMs == null) {
            startTimeMs = now()
        }
        val now = now()
        val timeElapsedSinceStart = now - startTimeMs!!
        val isWithingStartup = timeElapsedSinceStart < minDurationForQualityIncreaseMs

        Timber.d(
            "isWithinStartupInterval %b timeElapsedSinceStart %s, elapsedRealTimeMs %s, startTimeMs %s",
            isWithingStartup, timeElapsedSinceStart, now, startTimeMs
        )

        return isWithingStartup
    }

    fun getDownloadingBitrate(): Long = tracker.downloadBitrate()

    private fun resetHistory() {
        historicalBitrate = 0L
        tracker.resetHistory()
        avgBitrate.getAndSet(0L)
    }

    // Without a buffer config, the threshold is the total duration of the completed chunks.
    private fun getBufferThresholdForDownSwitch(): Long = bufferDurationsConfig?.let {
        // With multiplier 2, minBufferMs 15000 and maxBufferMs 50000, min(30000, 50000) ms becomes
        // 30,000,000 us.
        minOf(
            downloadMonitorConfig.bufferTargetDurationMultiplier * it.minBufferMs,
            it.maxBufferMs
        ).toLong() * 1000
    } ?: tracker.values.sumOf {
        it.mediaChunkWrapper?.takeIf { mediaChunkWrapper -> mediaChunkWrapper.isLoadCompleted() }
            ?.durationUs() ?: 0L
    }

    private fun isBufferBelowTolerance(availableDurationUs: Long): Boolean {
        // An unknown buffer length is treated as too low.
        if (availableDurationUs == C.TIME_UNSET) {
            return true
        }

        val thresholdUs = getBufferThresholdForDownSwitch()
        val bufferBelowTolerance = availableDurationUs < thresholdUs

        Timber.d(
            "bufferBelowTolerance %b, availableDurationUs %s, thresholdUs %s",
            bufferBelowTolerance,
            availableDurationUs,
            thresholdUs
        )

        return bufferBelowTolerance
    }

    /**
     * Checks only the player's total buffered duration, converted from milliseconds to
     * microseconds, without the slow-chunk test.
     */
    fun shouldSwitchDown(): Boolean =
        isBufferBelowTolerance(availableDurationUs = Util.msToUs(videoPlayerProvider.get().totalBufferedDuration))

    /**
     * Both a slow chunk still ahead of the playback position and a low buffer are required.
     */
    fun shouldSwitchDown(playbackPositionUs: Long, availableDurationUs: Long): Boolean =
        tracker.hasChunkInBufferThatTookTooLongToDownload(playbackPositionUs) &&
                isBufferBelowTolerance(availableDurationUs)

    /**
     * Clears the slow-download signal raised by maybeNotifyAboutSlowSpeed.
     */
    fun switchHappened() {
        Timber.d("switchHappened")
        events.slowDownload(false)
    }

    // Converts a byte rate per millisecond into bits per second, never below zero.
    private fun getAdjustedBitrate(average: Double, stddev: Double = 0.0): Long =
        max(0L, ((average - stddev) * 8 * 1000).toLong())
}

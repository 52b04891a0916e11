package com.fentatia.player.exo.bandwidthmeter

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.datasource.DataSpec
import java.util.concurrent.ConcurrentHashMap

/**
 * Encapsulates behavior regarding our [MediaChunkWrapper]s and other relevant metadata related to them.
 */
internal class ChunkDataMap : ConcurrentHashMap<Uri, ChunkData>() {

    /** Returns the download rates of completed downloads */
    val finishedDownloadRates: List<Long>
        get() {
            val result: MutableList<Long> = ArrayList()
            val completedVideoDownloads = completedVideoChunksMaybe
            for (cd in completedVideoDownloads) {
                if (cd.downloadRate > 0) result.add(cd.downloadRate)
            }
            return result
        }

    /**
     * Returns the downloadRate of unfinished downloads, multiplied by 8, and then by 1000, to turn
     * it from bytes/millisecond to bits/second
     */
    fun downloadBitrate(): Long {
        // Only in-flight transfers count, so concurrent downloads add up: two at 100 bytes/ms give
        // 800000 bits/s.
        return values
            .filter { it.downloadRate > 0 && it.onTransferEndMs == C.TIME_UNSET }
            .sumOf { it.downloadRate } * 8 * 1000
    }

    private val completedVideoChunksMaybe: List<ChunkData>
        get() {
            val nonAudio: MutableList<ChunkData> = ArrayList()
            val onlyComplete: MutableList<ChunkData> = ArrayList()
            for (data in values) {
                if (data.mediaChunkWrapper?.isLoadCompleted() == true) {
                    onlyComplete.add(data)
                    if (data.mediaChunkWrapper?.isVideoMimeType() == true) {
                        nonAudio.add(data)
                    }
                }
            }
            // Video chunks are preferred; completed chunks of any type are used only when no
            // completed video chunk exists.
            return nonAudio.ifEmpty {
                onlyComplete
            }
        }

    fun add(dataSpec: DataSpec, now: Long, durationMs: Long) {
        val existing = get(dataSpec.uri)
        if (existing == null) {
            // A new entry starts with no wrapper, so it is ignored by completion checks until a
            // wrapper is set.
            put(
                dataSpec.uri,
                ChunkData(
                    null,
                    dataSpec,
                    now,
                    durationMs = durationMs
                )
            )
        } else {
            // A repeated add for the same uri keeps the original start time and counters and only
            // refreshes the duration.
            existing.durationMs = durationMs
        }
    }

    /**
     * Updates our entry for the provided [Uri] based on the provided transfer length. This
     * effectively updates our download rate and the total number of bytes transferred. If the [Uri]
     * isn't present, nothing happens and the method returns `null`.
     *
     * @param uri The [Uri] used to fetch the item in progress.
     * @param nowMs The current "now" time in milliseconds.
     * @param bytesTransferred The number of bytes transferred in this update.
     *
     * @return The updated chunk data.
     */
    fun bytes(uri: Uri, nowMs: Long, bytesTransferred: Int): ChunkData? {
        val cd = get(uri) ?: return null
        // The entry is mutated in place; callers receive the same shared instance held by the map.
        cd.addBytes(nowMs, bytesTransferred)
        return cd
    }

    /**
     * Updates our entries' stop end time as the provided `nowMs`.
     */
    fun end(uri: Uri, nowMs: Long) {
        val cd = get(uri) ?: return
        cd.onTransferEndMs = nowMs
        put(uri, cd)
    }

    fun resetHistory() {
        // Iterating a ConcurrentHashMap view while removing is allowed and never throws; in-flight
        // entries are kept.
        for (chunkData in values) {
            if (chunkData.onTransferEndMs != C.TIME_UNSET) {
                remove(chunkData.dataSpec.uri)
            }
        }
    }

    fun evictOld(
        nowMs: Long,
        minDurationForQualityIncreaseMs: Long,
        bitrateHistoryDurationMs: Long
    ): Boolean {
        var evicted = false
        for (cd: ChunkData in values) {
            if (cd.mediaChunkWrapper != null &&
                cd.mediaChunkWrapper?.isLoadCompleted() == true
            ) {
                val oldEnough = cd.isOldEnough(nowMs, minDurationForQualityIncreaseMs)
                if (oldEnough) {
                    // Reports true for every old-enough chunk, even ones kept because they are not
                    // yet past the history window.
                    evicted = true
                    // The removal window is at least the quality-increase window, so a chunk is
                    // never removed before it counts as old enough.
                    if (cd.isWayTooOld(
                            nowMs,
                            bitrateHistoryDurationMs.coerceAtLeast(
                                minDurationForQualityIncreaseMs
                            )
                        )
                    ) {
                        remove(cd.dataSpec.uri)
                    }
                }
            }
        }
        return evicted
    }

    /**
     * This method is specifically intended to determine if a buffered asset took too long to
     * download and is about to appear on screen.
     */
    fun hasChunkInBufferThatTookTooLongToDownload(playbackPositionUs: Long): Boolean {
        for (chunk in values) {
            if (chunk.tookTooLongToDownload && chunk.mediaChunkWrapper != null &&
                chunk.mediaChunkWrapper!!.startTimeUs() > playbackPositionUs
            ) {
                return true
            }
        }
        return false
    }
}

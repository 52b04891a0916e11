package com.fentatia.player.exo.bandwidthmeter

import androidx.media3.common.C
import androidx.media3.datasource.DataSpec

data class ChunkData internal constructor(
    var mediaChunkWrapper: MediaChunkWrapper? = null,
    val dataSpec: DataSpec,
    val onTransferStartMs: Long,
    var onTransferEndMs: Long = C.TIME_UNSET,
    var downloadRate: Long = 0,
    var bytes: Int = 0,
    var tookTooLongToDownload: Boolean = false,
    var durationMs: Long = C.TIME_UNSET
) {
    /**
     * Adds the transferred bytes and recomputes the download rate in bytes per millisecond.
     */
    fun addBytes(nowMs: Long, bytesTransferred: Int) {
        bytes += bytesTransferred
        // Elapsed time runs from transfer start, so the rate is cumulative bytes over total time,
        // e.g. 500000 bytes after 250 ms gives 2000 bytes/ms.
        val downloadTime = nowMs - onTransferStartMs
        // A zero or negative elapsed time would divide by zero, so the previous rate is kept
        // instead.
        if (downloadTime > 0) {
            downloadRate = bytes / downloadTime
        }
    }

    fun isOldEnough(nowMs: Long, minDurationForQualityIncreaseMs: Long): Boolean {
        return onTransferStartMs + minDurationForQualityIncreaseMs < nowMs
    }

    fun isWayTooOld(nowMs: Long, bitrateHistoryDurationMs: Long): Boolean {
        return onTransferStartMs + bitrateHistoryDurationMs < nowMs
    }

    /**
     * Returns the number of bytes loaded divided by the number of milliseconds it took
     */
    val byteRate: Long
        get() {
            val chunkDuration = onTransferEndMs - onTransferStartMs
            val chunkWrapper = mediaChunkWrapper
            // Returns 0 while no wrapper is attached, when no transfer end was recorded (a read
            // from cache), or when start and end are equal, which avoids dividing by zero.
            if (chunkDuration == 0L || chunkWrapper == null || onTransferEndMs == C.TIME_UNSET) return 0
            return chunkWrapper.bytesLoaded() / chunkDuration
        }
}

/*
 * Exposes a read-only subset of a Media3 MediaChunk to the download monitor, with duration
 * computed as end minus start time in microseconds.
 */
package com.fentatia.player.exo.bandwidthmeter

import androidx.media3.common.Format
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.chunk.MediaChunk

data class MediaChunkWrapper(private val mediaChunk: MediaChunk) {
    fun isLoadCompleted() = mediaChunk.isLoadCompleted()
    /**
     * A format with a width is taken as video.
     */
    fun isVideoMimeType() = mediaChunk.trackFormat.width != Format.NO_VALUE
    fun dataSpec(): DataSpec = mediaChunk.dataSpec
    fun bytesLoaded(): Long = mediaChunk.bytesLoaded()
    fun startTimeUs(): Long = mediaChunk.startTimeUs
    fun durationUs(): Long = mediaChunk.endTimeUs - mediaChunk.startTimeUs
}

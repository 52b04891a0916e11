/*
 * Checks that ChunkDownloadMonitor's average bitrate counts only chunks whose transfer ended with
 * true. The clock returns nowMs, so the test sets the time of each step. Both segments get
 * durations at 1000 ms, and their transfers end at 1100 ms, one with true and one with false. Two
 * fully read 1000-byte chunks are then reported for them.
 */
package com.fentatia.player.exo.bandwidthmeter

import android.net.Uri
import androidx.media3.common.util.Clock
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.source.chunk.MediaChunk
import com.fentatia.player.PlayerEvents
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.upstream.ByteArrayDataSource
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChunkDownloadMonitorTest {

    private var nowMs = 0L
    /**
     * Everything is delegated to Clock.DEFAULT except elapsedRealtime, which the test controls.
     */
    private val clock = object : Clock by Clock.DEFAULT {
        override fun elapsedRealtime() = nowMs
    }

    /** A completed chunk of [size] bytes, read in full. */
    private fun loadedChunk(spec: DataSpec, size: Int): MediaChunkWrapper {
        // The spec and chunk are converted between media3 and exoplayer2 types, and the monitor
        // receives the media3 wrapper.
        val exoSpec = DataSpec.toExo(spec)!!
        val chunk = object : com.google.android.exoplayer2.source.chunk.MediaChunk(
            ByteArrayDataSource(ByteArray(size)), exoSpec, Format.Builder().setWidth(1280).build(),
            0, null, 0L, 4_000_000L, 0L
        ) {
            override fun isLoadCompleted() = true
            override fun cancelLoad() {}
            override fun load() {
                dataSource.open(exoSpec)
                // Reads until read returns zero or less, so the whole byte array passes through
                // the chunk's data source.
                while (dataSource.read(ByteArray(size), 0, size) > 0) Unit
                dataSource.close()
            }
        }
        chunk.load()
        return MediaChunkWrapper(MediaChunk.fromExo(chunk)!!)
    }

    @Test
    fun aChunkReadFromCacheDoesNotLowerTheAverageBitrateOfDownloadedChunks() {
        val monitor = ChunkDownloadMonitor(
            Provider { null }, PlayerEvents(), clock, null, DownloadMonitorConfig()
        )
        val source = DataSource.fromExo(ByteArrayDataSource(ByteArray(1)))!!
        val downloaded = DataSpec(Uri.parse("https://example.com/seg1.ts"))
        val cached = DataSpec(Uri.parse("https://example.com/seg2.ts"))
        nowMs = 1000
        monitor.addDuration(downloaded, 4000)
        monitor.addDuration(cached, 4000)
        nowMs = 1100
        // Each transfer ends 100 ms after its duration was added.
        monitor.onTransferEnd(source, downloaded, true)
        monitor.onTransferEnd(source, cached, false)

        // Both chunks are the same size, so only the flag passed to onTransferEnd tells them
        // apart.
        monitor.addMediaChunkInfo(listOf(loadedChunk(downloaded, 1000), loadedChunk(cached, 1000)))

        // 1000 bytes in 100 ms is 10 bytes/ms, or 80000 bits/s
        assertEquals(80_000L, monitor.avgBitrate.get())
    }
}

/*
 * Builds HLS playlist trackers and passes each new one to a callback before returning it, so the
 * caller can hold the tracker the HLS source will use.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.hls.HlsDataSourceFactory
import androidx.media3.exoplayer.hls.playlist.DefaultHlsPlaylistTracker
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistParserFactory
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker
import androidx.media3.exoplayer.upstream.CmcdConfiguration
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Creates default HLS playlist trackers and reports each new tracker to [onTrackerCreated].
 */
@UnstableApi
internal class ObservablePlaylistTrackerFactory(
    private val onTrackerCreated: (HlsPlaylistTracker) -> Unit,
    ) : HlsPlaylistTracker.Factory {
    override fun createTracker(
        dataSourceFactory: HlsDataSourceFactory,
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
        playlistParserFactory: HlsPlaylistParserFactory,
        cmcdConfiguration: CmcdConfiguration?,
    ): HlsPlaylistTracker {
        // Each call creates a new DefaultHlsPlaylistTracker from the caller's data source factory,
        // error policy and parser factory.
        return DefaultHlsPlaylistTracker(
            dataSourceFactory,
            loadErrorHandlingPolicy,
            playlistParserFactory,
        ).also {
            // The callback runs synchronously, before the HLS source gets the tracker.
            onTrackerCreated(it)
        }
    }
}

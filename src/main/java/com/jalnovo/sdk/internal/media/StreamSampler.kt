package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.adapters.PlaybackMetrics

/**
 * Takes samples of the stream that a playback session plays and sends them to telemetry.
 */
interface StreamSampler {

    /**
     * Samples the stream of [mediaItem], played from [playlist], at the player's [metrics].
     */
    fun sample(mediaItem: MediaItem, playlist: MediaItemPlaylist, metrics: PlaybackMetrics)
}

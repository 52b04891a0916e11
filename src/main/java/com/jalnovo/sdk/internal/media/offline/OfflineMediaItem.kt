package com.jalnovo.sdk.internal.media.offline

import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.PlaybackContext

/**
 * A media item played from what was downloaded for it: the descriptor it was downloaded with,
 * the playback context, the cached playlist, the stored playhead and the tracking data that came
 * with it, by analytics key.
 */
class OfflineMediaItem(
    override val descriptor: MediaDescriptor,
    override val playbackContext: PlaybackContext?,
    override val defaultPlaylist: MediaItemPlaylist,
    override val playhead: MediaPlayhead,
    private val tracking: Map<String, Map<String, Any>> = emptyMap()
) : MediaItem {

    override fun getTrackingData(key: MediaAnalyticsKey): Map<String, Any> = tracking[key.name].orEmpty()
}

package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.PlaybackContext

/**
 * A media item played from the download cache rather than fetched online (the other kind is
 * [OnlineMediaItem]); its default playlist is the [CachedMediaItemPlaylist] of what was downloaded.
 * The tracking data is the one stored with the download, by analytics key name.
 */
class CachedMediaItem internal constructor(
    override val descriptor: MediaDescriptor,
    override val playbackContext: PlaybackContext?,
    override val defaultPlaylist: CachedMediaItemPlaylist,
    override val playhead: MediaPlayhead,
    private val tracking: Map<String, Map<String, Any>>
) : MediaItem {

    override fun getTrackingData(key: MediaAnalyticsKey): Map<String, Any> = tracking[key.name].orEmpty()
}

package com.jalnovo.sdk.internal.media

import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.MediaAnalyticsKey
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.MediaPlayhead
import com.jalnovo.sdk.media.MediaSource
import com.jalnovo.sdk.media.PlaybackContext
import java.util.UUID

/**
 * A media item fetched from the media service: the payload it answered with, the descriptor and
 * playlist type it was asked for, the DRM scheme that playback should prefer (none: the player's
 * default), the playback context and the payload's ad insertion.
 */
class OnlineMediaItem internal constructor(
    internal val payload: MediaPayload,
    override val descriptor: MediaDescriptor,
    val playlistType: PlaylistType,
    val preferredDrmScheme: UUID?,
    override val playbackContext: PlaybackContext?,
    internal val insertion: Insertion?
) : MediaItem {

    /**
     * The payload's sources for [playlistType] (a slide playlist plays each source's slide URL,
     * any other its complete URL, each falling back to the other), with the stream's variants,
     * attributes and QoS decisions.
     */
    override val defaultPlaylist: MediaItemPlaylist by lazy {
        val isSlide = playlistType == PlaylistType.SLIDE
        MediaItemPlaylist(
            playlistType,
            payload.stream.sources.mapNotNull { source ->
                val primaryContent = if (isSlide) source.slide ?: source.complete else source.complete ?: source.slide
                primaryContent?.let { MediaSource(source.priority, it, source.insertion) }
            },
            payload.stream.variants,
            payload.stream.attributes,
            payload.stream.qosDecisions?.let { if (isSlide) it.slide else it.complete },
            payload.tracking
        )
    }

    override val playhead: MediaPlayhead
        get() = payload.playhead

    override fun getTrackingData(key: MediaAnalyticsKey): Map<String, Any> = payload.tracking[key.name].orEmpty()
}

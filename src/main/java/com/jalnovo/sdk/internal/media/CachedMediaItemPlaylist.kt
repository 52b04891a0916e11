package com.jalnovo.sdk.internal.media

import androidx.media3.common.StreamKey
import androidx.media3.datasource.cache.Cache
import com.jalnovo.sdk.internal.configuration.PlaylistType
import com.jalnovo.sdk.media.MediaItemPlaylist
import com.jalnovo.sdk.media.MediaSource

/**
 * The playlist of a downloaded media item: its sources, the renditions that were downloaded
 * ([renditionKeys]), the cache that holds them, and the offline Widevine licenses (key set ids) of
 * the video and of the audio, with which the player opens the content without fetching a license.
 */
class CachedMediaItemPlaylist(
    playlistType: PlaylistType,
    mediaSources: List<MediaSource>,
    val renditionKeys: List<StreamKey>,
    val cache: Cache,
    val license: ByteArray,
    val audioLicense: ByteArray
) : MediaItemPlaylist(playlistType, mediaSources)

/*
 * Builds a Media3 item and media source for content played from an offline download. The
 * descriptor is fetched through `MediaApi`, and an online result is rejected. The cached default
 * playlist then supplies the URI, the downloaded rendition keys, the stored Widevine key set and
 * the disk cache. The media source reads through a `CacheDataSource` over that cache, with the
 * injected factory as its upstream. The start position comes from the stored playhead, mapped
 * through the session's position type. Everything is returned together in one `MediaItemPayload`,
 * including the SDK item.
 */
package com.evtetec.dmp.media3.sdk

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.media3.MediaItemFactory
import com.evtetec.dmp.media3.MediaItemPayload
import com.evtetec.dmp.media3.MediaItemUnavailableException
import com.jalnovo.sdk.internal.media.CachedMediaItemPlaylist
import com.jalnovo.sdk.internal.media.OnlineMediaItem
import com.jalnovo.sdk.media.MediaApi

internal class SdkOfflineMediaItemFactory(
    private val mediaApi: MediaApi,
    private val upstreamFactory: DataSource.Factory
) : MediaItemFactory {

    override suspend fun mediaItem(
        parameters: PlaybackSession.MediaParameters,
        playbackSessionId: String
    ): MediaItemPayload {
        // The descriptor is required here; without it a NullPointerException is thrown.
        val mediaDescriptor =
            parameters.playbackParameters.mediaDescriptor!!
        val mediaItem = mediaApi.fetch(mediaDescriptor)
        // Only downloaded items may go further; an online result ends the call with
        // `MediaItemUnavailableException`.
        if (mediaItem is OnlineMediaItem) {
            throw MediaItemUnavailableException("OfflineMediaItem is not available")
        }
        // The stored playhead position is passed through `positionType`, which decides the actual
        // start position.
        val playback = mediaItem.playhead.getPositionMs().let { parameters.positionType.positionMs(it) }
        // The cast throws ClassCastException when the default playlist is not a cached one.
        val offlineMediaItemPlaylist = mediaItem.defaultPlaylist as CachedMediaItemPlaylist
        // The media id is the session id, the stream keys limit playback to the downloaded
        // renditions, and the key set id lets the DRM session use the stored offline license.
        val playerMediaItem =
            MediaItem.Builder().setMediaId(playbackSessionId)
                .setUri(offlineMediaItemPlaylist.activeSource.primaryContent.toCompleteUrl())
                .setMimeType(parameters.playbackParameters.mimeType)
                .setStreamKeys(offlineMediaItemPlaylist.renditionKeys)
                .setDrmConfiguration(
                    MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                        .setKeySetId(offlineMediaItemPlaylist.license)
                        .setLicenseUri("NONE")
                        .build()
                )
                .build()
        val mediaSourceFactory =
            DefaultMediaSourceFactory(
                CacheDataSource.Factory().apply {
                    setCache(offlineMediaItemPlaylist.cache)
                    setUpstreamDataSourceFactory(upstreamFactory)
                    // When a cache read fails, the read goes to the upstream factory instead of
                    // failing the load.
                    setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }
            )
        return MediaItemPayload(
            mediaItem = playerMediaItem,
            positionMs = playback,
            mediaSource = mediaSourceFactory.createMediaSource(playerMediaItem),
            sdkMediaItem = mediaItem
        )
    }
}

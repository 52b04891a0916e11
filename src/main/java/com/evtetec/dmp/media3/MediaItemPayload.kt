/*
 * Bundles what is needed to start one item's playback: the Media3 item and start position, plus an
 * optional SDK item, source, DRM provider and payload. Its two members derive values from the SDK
 * payload.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource

import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.sdk.payload
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.internal.media.StreamingType
import com.jalnovo.sdk.media.MediaItem as SdkMediaItem
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType

internal data class MediaItemPayload(
    val mediaItem: MediaItem,
    val positionMs: Long,
    val authorizationType: AuthorizationType? = null,
    /** The [MediaItem] coming from the SDK. */
    val sdkMediaItem: SdkMediaItem? = null,
    /** An optional [MediaSource] for this playback session. */
    val mediaSource: MediaSource? = null,
    val drmSessionManagerProvider: DrmSessionManagerProvider? = null,
    val mediaPayload: MediaPayload? = null,
    val playlistLiveType: PlaylistLiveType = PlaylistLiveType.complete,
    val mediaAdRules: PlaybackSession.MediaAdRules = PlaybackSession.MediaAdRules.DEFAULT,
) {

    // Identifies if the SDK media item is for a Live stream.
    val isLive: Boolean
        get() = (sdkMediaItem?.payload()?.stream?.streamingType == StreamingType.LIVE)

    /**
     * An explicitly supplied mediaPayload wins; the SDK item is consulted only when it is null,
     * and with neither the result is null.
     */
    fun payload(): MediaPayload? = mediaPayload
        ?: sdkMediaItem?.payload()
}

/*
 * Supplies ExoPlayer with a Widevine DefaultDrmSessionManager that is built fresh on each get
 * call. Its session settings come from DrmSessionConfigParams, and it sends license requests
 * through the given callback. The MediaItem argument is never read, so every item gets the same
 * settings.
 */
package com.evtetec.dmp.media3.drm

import androidx.annotation.OptIn
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.MediaDrmCallback

import com.evtetec.dmp.drm.DrmSessionConfigParams

@OptIn(UnstableApi::class)
internal class DmpDrmSessionManagerProvider(
    private val drmCallback: MediaDrmCallback,
    private val configParams: DrmSessionConfigParams,
) : DrmSessionManagerProvider {
    override fun get(mediaItem: MediaItem): DrmSessionManager {
        // FrameworkMediaDrm.DEFAULT_PROVIDER backs the sessions with the platform MediaDrm for the
        // Widevine UUID.
        val builder = DefaultDrmSessionManager.Builder()
            .setMultiSession(configParams.multiSession)
            .setSessionKeepaliveMs(configParams.sessionKeepAliveMs)
            .setPlayClearSamplesWithoutKeys(configParams.playClearSamplesWithoutKeys)
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)

        // Only the video track type is given DRM sessions for clear content. Clear audio tracks
        // still play without one.
        if (configParams.useDrmSessionsForClearVideo) {
            builder.setUseDrmSessionsForClearContent(C.TRACK_TYPE_VIDEO)
        }

        return builder.build(drmCallback)
    }
}

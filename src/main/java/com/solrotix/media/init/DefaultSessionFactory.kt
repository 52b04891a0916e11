/*
 * Builds a fresh PlaybackV1Flow on each create call. It combines that call's entitlements, vendor
 * auth, ad parameters, resolution and listener with the wrapper, caption preferences and TVE
 * provider fixed at construction.
 */
package com.solrotix.media.init

import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.logging.Loggable
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper
import com.solrotix.media.init.tve.TvePlaybackProvider

internal class DefaultSessionFactory(
    private val playbackService: EspnPlaybackServiceWrapper,
    private val authStore: CaptionPreferences,
    private val tvePlaybackProvider: TvePlaybackProvider,
) : MediaPlayerFactory, Loggable {
    /**
     * Nothing is cached, so each call returns a separate flow with no state carried over from
     * earlier ones.
     */
    override suspend fun create(
        entitlements: List<String>,
        vendorAuth: String?,
        streamsAdParameters: StreamsAdParameters?,
        resolution: VideoResolution?,
        listener: PlaybackFlowListener?,
    ): PlaybackV1Flow =
        PlaybackV1Flow(
            entitlements,
            vendorAuth,
            playbackService,
            authStore,
            tvePlaybackProvider,
            streamsAdParameters,
            resolution,
            listener
        )
}

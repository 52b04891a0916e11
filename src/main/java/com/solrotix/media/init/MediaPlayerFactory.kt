package com.solrotix.media.init

import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.media.init.ad.StreamsAdParameters

/**
 * Builds one PlaybackV1Flow per call from the entitlements, the provider's auth, ad settings, a resolution and a
 * listener.
 */
interface MediaPlayerFactory {
    suspend fun create(
        entitlements: List<String>,
        vendorAuth: String?,
        streamsAdParameters: StreamsAdParameters?,
        resolution: VideoResolution?,
        listener: PlaybackFlowListener?
    ): PlaybackV1Flow
}

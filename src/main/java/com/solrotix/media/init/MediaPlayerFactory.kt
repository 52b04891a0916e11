package com.solrotix.media.init

import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.media.init.ad.StreamsAdParameters

/**
 * Builds one PlaybackV1Flow per call from ad break cues, a token, ad settings, a resolution and a
 * listener.
 */
interface MediaPlayerFactory {
    fun create(
        breakCues: List<Long>,
        oktaRefreshToken: String,
        streamsAdParameters: StreamsAdParameters,
        preferredVideoResolution: VideoResolution,
        flowListener: PlaybackFlowListener
    ): PlaybackV1Flow
}

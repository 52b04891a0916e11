/*
 * Starts playback with no credentials: authorization is always the shared DIRECT constant, and the
 * other arguments go unchanged to AbstractPlaybackStarter.
 */
package com.solrotix.media.init.flows

import com.evtetec.dmp.AuthorizationData
import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.logging.LogTag
import com.solrotix.media.init.AbstractPlaybackStarter
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper

class DirectFlow(
        playbackService: EspnPlaybackServiceWrapper,
        preferencesProvider: CaptionPreferences,
        adParameters: StreamsAdParameters?,
        videoResolution: VideoResolution?,
        listener: PlaybackFlowListener?
) : AbstractPlaybackStarter(playbackService, preferencesProvider, adParameters, videoResolution, listener) {

    /**
     * No fields or lookups are involved, so every call returns the same AuthorizationData.DIRECT
     * value that UnauthenticatedFlow also uses.
     */
    override fun fetchAuthorization(): AuthorizationData {
        LogTag.makeLogTag(this)
        return AuthorizationData.DIRECT
    }
}

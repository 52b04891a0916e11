/*
 * Supplies playback authorization straight from the resource string given at construction, with no
 * lookup or stored state. All the other arguments are handed unchanged to the shared
 * AbstractPlaybackStarter base.
 */
package com.solrotix.media.init.flows

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.AuthorizationDataTokenType
import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.logging.LogTag
import com.solrotix.media.init.AbstractPlaybackStarter
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper

class AdobeFlow(
    private val adobeResource: String,
    playbackService: EspnPlaybackServiceWrapper,
    preferencesProvider: CaptionPreferences,
    adParameters: StreamsAdParameters?,
    videoResolution: VideoResolution?,
    listener: PlaybackFlowListener?
) : AbstractPlaybackStarter(playbackService, preferencesProvider, adParameters, videoResolution, listener) {

    override fun fetchAuthorization(): AuthorizationData {
        LogTag.makeLogTag(this)
        // The resource goes into value rather than resource, tagged with token type None. The
        // UTF-8 encode and decode gives back the same text for well-formed strings.
        return AuthorizationData(
                resource = null,
                source = AuthorizationDataTokenType.None,
                value = adobeResource.toByteArray(Charsets.UTF_8).toString(Charsets.UTF_8)
        )
    }
}

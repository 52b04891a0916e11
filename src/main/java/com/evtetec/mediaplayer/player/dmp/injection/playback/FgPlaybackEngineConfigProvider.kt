package com.evtetec.mediaplayer.player.dmp.injection.playback

import com.solrotix.media.init.routing.PlayerRoutingConfig
import com.solrotix.media.init.routing.PlayerRoutingConfigProvider

/**
 * Implementation of [PlayerRoutingConfigProvider] backed by [PlaybackEngineSelector].
 *
 * The lambda in [PlaybackEngineSelector] is invoked on every read of [config].
 */
class FgPlaybackEngineConfigProvider(
    private val engineSelector: PlaybackEngineSelector,
) : PlayerRoutingConfigProvider {
    override val config: PlayerRoutingConfig
        get() {
            // Read once so both routing flags come from the same call and cannot disagree within
            // one config.
            val dmpExoPlayerEnabled = engineSelector.dmpExoPlayerEnabled()
            return PlayerRoutingConfig(
                dmpExoPlayerEnabled = dmpExoPlayerEnabled,
                dmpMediaItemEnabled = dmpExoPlayerEnabled,
            )
        }
}

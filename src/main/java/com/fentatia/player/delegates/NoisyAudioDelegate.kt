/*
 * Copies a flag from the view parameters in observe, passes it to the player's noisy audio handler
 * on lifecycle start, and turns the handler off on stop only when the flag is set; observe must
 * run before start, or the flag stays false.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters

/**
 * Delegate that enables the player's noisy audio handling while the lifecycle is started,
 * depending on the player view parameters.
 */
class NoisyAudioDelegate(
    val videoPlayer: VideoPlayer,
    val events: PlayerEvents,
) : ControllerDelegate {

    var shouldPauseAudioWhenChangeSources: Boolean = false

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        shouldPauseAudioWhenChangeSources = parameters.shouldPauseAudioWhenChangingSources
    }

    override fun onLifecycleStart() {
        videoPlayer.enableNoisyAudioHandler(shouldPauseAudioWhenChangeSources)
    }

    override fun onLifecycleStop() {
        // When the flag is false, start already passed false, so stop leaves the handler alone.
        if (shouldPauseAudioWhenChangeSources) {
            videoPlayer.enableNoisyAudioHandler(false)
        }
    }
}

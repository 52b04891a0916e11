/*
 * Pushes caption cues from the events' live data into the player view's subtitle view, observed
 * for the given lifecycle owner.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.config.PlayerViewParameters

/**
 * Displays Cue's in the PlayerView's [SubtitleView].
 */
class CaptionsDelegate(private val events: PlayerEvents) : ControllerDelegate {

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        super.observe(owner, playerView, parameters)
        // Without a subtitle view, nothing is observed and cues are not shown.
        with(playerView.subtitleView() ?: return) {
            events.getCaptionsLiveData().observe(owner) {
                setCues(it)
            }
        }
    }
}

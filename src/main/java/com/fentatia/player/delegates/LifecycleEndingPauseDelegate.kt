/*
 * Pauses the player when the lifecycle stops, and pauses it on a user leave hint only when
 * picture-in-picture is off.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters

class LifecycleEndingPauseDelegate(val videoPlayer: VideoPlayer,
                                   val events: PlayerEvents,
                                   var pipEnabled: Boolean = false)
    : ControllerDelegate {

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        pipEnabled = parameters.pictureInPictureEnabled
    }

    override fun onLifecycleStop() {
        videoPlayer.pause()
    }

    override fun onUserLeaveHint() {
        // Until observe copies the setting from the parameters, the constructor value, false by
        // default, decides this check.
        if (!pipEnabled) {
            videoPlayer.pause()
        }
    }
}

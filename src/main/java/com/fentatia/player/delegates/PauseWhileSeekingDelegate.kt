/*
 * Pauses the player while the seek bar is touched or trick play is active, and resumes it
 * afterwards. Whether to pause depends on two flags that observe copies from the view parameters.
 * A seek-bar touch pauses content or ads according to the matching flag, while trick play pauses
 * only ads. shouldResume records that this delegate paused playback, and only onStopBuffering
 * clears it after resuming.
 */
package com.fentatia.player.delegates

import android.annotation.SuppressLint
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters

@SuppressLint("CheckResult")
class PauseWhileSeekingDelegate(
    private val player: VideoPlayer,
    events: PlayerEvents,
    var pauseVideoWhileSeeking: Boolean = false,
    var pauseAdWhileSeeking: Boolean = false
) : ControllerDelegate {
    var shouldResume: Boolean = false

    init {
        events.onSeekBarTouched().subscribe { onSeekBarTouched(it) }
        events.onPlayerStoppedBuffering().subscribe { onStopBuffering(it) }
        events.onTrickPlayActive().subscribe { onTrickPlayActive(it) }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        pauseVideoWhileSeeking = parameters.shouldPauseVideoWhileSeeking
        pauseAdWhileSeeking = parameters.shouldPauseAdWhileSeeking
    }

    fun onSeekBarTouched(touched: Boolean) {
        if (touched) {
            // && binds tighter than ||, so this reads (video flag and not an ad) or (ad flag and
            // an ad); with only pauseVideoWhileSeeking set, touching during an ad does not pause.
            if (pauseVideoWhileSeeking && !player.isPlayingAd() || pauseAdWhileSeeking && player.isPlayingAd()) {
                player.pause()
                shouldResume = true
            }
        } else {
            // On release this resumes only during an ad; content playback resumes later through
            // onStopBuffering.
            if (shouldResume && player.isPlayingAd()) {
                player.resume()
            }
        }
    }

    fun onStopBuffering(value: Any) {
        // Resumes only when the player is not already set to play and this delegate had paused it.
        if (!player.playWhenReady() && shouldResume) {
            player.resume()
            shouldResume = false
        }
    }

    fun onTrickPlayActive(trickPlayIsActive: Boolean) {
        if (trickPlayIsActive) {
            if (player.isPlayingAd() && pauseAdWhileSeeking ) {
                player.pause()
                this.shouldResume = true
            }
        } else {
            if (shouldResume && player.isPlayingAd()) {
                player.resume()
            }
        }
    }
}

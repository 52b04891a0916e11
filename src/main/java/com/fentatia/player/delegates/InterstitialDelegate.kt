/*
 * Pauses playback, turns autoplay off and locks the controls while an interstitial is visible,
 * then restores them when it hides. The init block routes visibility and buffering-stopped events
 * here. The autoplay setting read on show is restored on hide. observe copies the parameters' flag
 * into reportUserWaiting.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters

class InterstitialDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    var reportUserWaiting: Boolean = false
) : ControllerDelegate {
    var showing: Boolean? = null
    /**
     * Holds the autoplay setting captured on show; the default true means a hide with no earlier
     * show still starts playback.
     */
    var autoPlay = true

    init {
        events.onInterstitialVisible().subscribe(this::onInterstitialVisible)
        events.onPlayerStoppedBuffering().subscribe {
            onPlayerStoppedBuffering()
        }
    }

    private fun handleHidden() {
        if (reportUserWaiting) {
            events.analyticsEvents().userWaitingEven(false)
        }
        videoPlayer.setAutoplay(autoPlay)
        if (autoPlay) {
            videoPlayer.play()
        }
        events.controlsVisibilityUnlocked(INTERSTITIAL_LOCK_TAG)
        events.controlsVisible(false)
    }

    private fun handleVisible() {
        events.controlsVisibilityLocked(INTERSTITIAL_LOCK_TAG)
        autoPlay = videoPlayer.shouldAutoplay()
        videoPlayer.setAutoplay(false)
        if (videoPlayer.isPlaying) {
            videoPlayer.pause()
        }
        if (reportUserWaiting) {
            events.analyticsEvents().userWaitingEven(true)
        }
    }

    internal fun onInterstitialVisible(isVisible: Boolean) {
        showing = isVisible
        if (isVisible) {
            handleVisible()
        } else {
            handleHidden()
        }
    }

    private fun onPlayerStoppedBuffering() {
        // Flushes play state only while an interstitial shows and user-waiting reporting is off.
        if (!reportUserWaiting && showing == true) {
            events.analyticsEvents().flushPlayState()
        }
    }

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        reportUserWaiting = parameters.reportInterstitialAsUserWaiting
    }

    companion object {
        const val INTERSTITIAL_LOCK_TAG = "INTERSTITIAL_LOCK_TAG"
    }
}

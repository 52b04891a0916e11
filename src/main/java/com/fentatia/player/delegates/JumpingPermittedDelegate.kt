package com.fentatia.player.delegates

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.delegates.seek.SeekableState

/**
 * Keeps forward jumps in line with the live edge: while a live stream is shown as live
 * (PlayerEvents.showAsLive) there is nothing ahead to jump to, so forward jumps are not permitted;
 * once playback falls back from the edge they are again. Backward jumps keep the state they have.
 * While an ad or other insertion plays the jump state is left to the ad state machine, which turns
 * both directions off; a state that it turns back on at the edge is brought back in line here.
 */
class JumpingPermittedDelegate(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents
) : ControllerDelegate {

    var seekableState = SeekableState()
        private set

    var isShownAsLive = false
        private set

    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        events.onSeekableStateChanged()
            .subscribe(this::onSeekableStateChanged)

        events.onShowAsLive()
            .subscribe { showAsLive ->
                isShownAsLive = showAsLive
                onJumpingPermitted(!showAsLive)
            }

        events.onResetForNewMedia()
            .subscribe { isShownAsLive = false }
    }

    fun onSeekableStateChanged(state: SeekableState) {
        seekableState = state
        if (state.forwardsJumpEnabled && isShownAsLive) {
            onJumpingPermitted(false)
        }
    }

    /**
     * Sets whether forward jumps are permitted; nothing is sent when the state already says so,
     * while an ad or other insertion holds both jump directions off, or, to forbid them, when the
     * media isn't live.
     */
    fun onJumpingPermitted(permitted: Boolean) {
        if (videoPlayer.isPlayingAd() || !seekableState.backwardsJumpEnabled) return
        if (!permitted && !videoPlayer.isLive) return
        if (seekableState.forwardsJumpEnabled == permitted) return
        events.jumpSeekPermittedChanged(seekableState.backwardsJumpEnabled, permitted)
    }
}

/*
 * Binds the player view's jump-forward button to the shared jump logic, using the configured jump
 * amount, and enables the button only while the seekable state allows forward jumps.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.LifecycleOwner

import com.fentatia.player.PlayerEvents
import com.fentatia.player.PlayerView
import com.fentatia.player.VideoPlayer
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.livedata.IsEnabledViewObserver
import com.fentatia.player.delegates.livedata.OnClickViewObserver
import com.fentatia.player.delegates.seek.SeekableState

class JumpForwardViewDelegate(
    onClickViewObserver: OnClickViewObserver,
    enabledViewObserver: IsEnabledViewObserver,
    events: PlayerEvents,
    player: VideoPlayer
) : AbstractJumpViewDelegate(onClickViewObserver, enabledViewObserver, events, player) {

    /**
     * The positive value makes the shared jump logic seek forwards by the configured amount.
     */
    override fun getJumpDurationSeconds(): Int = jumpSeekAmountInSeconds

    override fun observe(owner: LifecycleOwner, playerView: PlayerView, parameters: PlayerViewParameters) {
        // This resolves to the base class's three-argument overload, so only the forward button
        // and the configured jump amount are bound here.
        observe(owner, playerView.jumpForwardButton, parameters.jumpAmountSeconds)
    }

    override fun onSeekableChanged(seekableState: SeekableState) {
        // The base handling runs first, so the value set below decides the button's enabled state.
        super.onSeekableChanged(seekableState)

        // forceNoSeek overrides the seekable state and always disables the button.
        when (forceNoSeek) {
            true -> enabledLiveData.value = false
            false -> enabledLiveData.value = seekableState.forwardsJumpEnabled
        }
    }
}

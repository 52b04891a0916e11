/*
 * Plays the multi-jump animation each time the player reports a forward or backward multi-jump. It
 * first hides the controls and locks their visibility under MULTI_JUMP_CONTROLS_LOCK. The
 * completion callback of the animation then unlocks them. bind(parentView) must run first to set
 * the lateinit views. bind(mediaPlayer) sets up both direction handlers and routes their errors to
 * the courier as WarningEvent. Disposing the class ends them through compositeDisposable.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.PlayerEventAdapter
import com.evtetec.mediaplayer.player.local.controls.DisneyPlayerControl
import com.evtetec.mediaplayer.widgets.multijump.MultiJumpView
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.b_2
import io.reactivex.rxkotlin.a_2

/**
 * Both directions lock and unlock with this one key, so the unlock in each callback matches the
 * lock taken in handleControls.
 */
private const val MULTI_JUMP_CONTROLS_LOCK = "MULTI_JUMP_CONTROLS_LOCK"

class DoubleTapJumpControl : DisneyPlayerControl {

    private lateinit var controlsContainer: View
    private lateinit var multiJump: MultiJumpView
    private val compositeDisposable: b_2 = b_2()

    /**
     * The hide request comes before the lock, so the controls are asked to hide first and then
     * held in that state.
     */
    private fun handleControls(playerEventAdapter: PlayerEventAdapter) {
        playerEventAdapter.onShouldHideControls()
        playerEventAdapter.onControlsVisibilityLocked(MULTI_JUMP_CONTROLS_LOCK)
    }

    override fun bind(parentView: View) {
        // requireNotNull throws at bind time if the layout lacks either view, instead of failing
        // later on first use.
        multiJump = requireNotNull(parentView.findViewById(R.id.multiJumpView))
        controlsContainer = requireNotNull(parentView.findViewById(R.id.controlsParent))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * hide and show only change the jump view; the lock state is left as it is.
     */
    override fun hide() {
        multiJump.gone()
    }

    override fun show() {
        multiJump.show()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        val playerEvents = mediaPlayer.playerEvents
        a_2.a(
            playerEvents.multiJumpForward()
                .h1(
                    {
                        handleControls(playerEvents)
                        // Controls stay locked until the jump animation finishes
                        multiJump.animateForward { playerEvents.onControlsVisibilityUnlocked(MULTI_JUMP_CONTROLS_LOCK) }
                    },
                    { courier.send(WarningEvent(it)) }
                ),
            compositeDisposable
        )

        a_2.a(
            playerEvents.multiJumpBackward()
                .h1(
                    {
                        handleControls(playerEvents)
                        // Same as the forward branch: hide and lock first, then unlock only when
                        // the back animation calls its callback.
                        multiJump.animateBack { playerEvents.onControlsVisibilityUnlocked(MULTI_JUMP_CONTROLS_LOCK) }
                    },
                    { courier.send(WarningEvent(it)) }
                ),
            compositeDisposable
        )
    }
}

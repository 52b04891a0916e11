/*
 * Handles double-tap jump events. Each forward or backward event from the player events hides the
 * controls, locks their visibility under one lock name, and plays the matching MultiJumpView
 * animation, whose completion callback unlocks that same name. The view bind must run before any
 * jump event arrives, because the handlers touch the lateinit multiJump view. Subscriptions go
 * into compositeDisposable and end on dispose.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.PlayerEventAdapter
import com.evtetec.mediaplayer.player.btmp.controls.DisneyPlayerControl
import com.evtetec.mediaplayer.widgets.multijump.MultiJumpView
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

// Used for double-tap to jump functionality, animation is done by [MultiJumpView]
class DoubleTapJumpControl : DisneyPlayerControl {

    /**
     * Holds both jump subscriptions so dispose ends them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private lateinit var multiJump: MultiJumpView
    private lateinit var controlsContainer: View

    private fun jumpForward(playerEvents: PlayerEventAdapter) {
        handleControls(playerEvents)

        // The unlock runs in the animation's completion callback, so the controls stay locked for
        // the whole forward animation.
        multiJump.animateForward {
            unlockAfterForwardJump(playerEvents)
        }
    }

    private fun unlockAfterForwardJump(adapter: PlayerEventAdapter) {
        adapter.onControlsVisibilityUnlocked(MULTI_JUMP_CONTROLS_LOCK)
    }

    private fun jumpBackward(playerEvents: PlayerEventAdapter) {
        handleControls(playerEvents)

        // Same as the forward case: the lock is released only when the back animation completes.
        multiJump.animateBack { unlockAfterBackwardJump(playerEvents) }
    }

    private fun unlockAfterBackwardJump(adapter: PlayerEventAdapter) {
        adapter.onControlsVisibilityUnlocked(MULTI_JUMP_CONTROLS_LOCK)
    }

    private fun reportForwardError(courier: Courier, throwable: Throwable) {
        courier.send(
            WarningEvent(
                throwable
            )
        )
    }

    private fun reportBackwardError(courier: Courier, throwable: Throwable) {
        courier.send(
            WarningEvent(
                throwable
            )
        )
    }

    private fun handleControls(playerEventAdapter: PlayerEventAdapter) {
        // The hide is requested before the lock is taken, and both use the name that the animation
        // callbacks later release.
        playerEventAdapter.onShouldHideControls()
        playerEventAdapter.onControlsVisibilityLocked(MULTI_JUMP_CONTROLS_LOCK)
    }

    override fun bind(parentView: View) {
        // requireNotNull fails the bind at once if the layout has no multiJumpView, instead of
        // failing later on the first jump.
        multiJump = requireNotNull(parentView.findViewById<MultiJumpView>(R.id.multiJumpView))

        controlsContainer = requireNotNull(parentView.findViewById<View>(R.id.controlsParent))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        multiJump.gone()
    }

    override fun show() {
        multiJump.show()
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        with(mediaPlayerManager.playerEvents) {
            multiJumpForward()
                .subscribe(
                    {
                        // this is the player events object from the with block, passed on so the
                        // callbacks unlock on the same adapter that took the lock.
                        jumpForward(playerEvents = this)
                    },
                    {
                        reportForwardError(courier, it)
                    }
                )
                .addTo(compositeDisposable)

            // Backward jumps follow the forward path, with their own error handler that also sends
            // a courier warning.
            multiJumpBackward()
                .subscribe(
                    {
                        jumpBackward(playerEvents = this)
                    },
                    {
                        reportBackwardError(courier, it)
                    }
                )
                .addTo(compositeDisposable)
        }
    }
}

/**
 * Both jump directions share this name, which differs from the SHARED_CONTROL_LOCK name that the
 * container group unlocks.
 */
private const val MULTI_JUMP_CONTROLS_LOCK = "MULTI_JUMP_CONTROLS_LOCK"

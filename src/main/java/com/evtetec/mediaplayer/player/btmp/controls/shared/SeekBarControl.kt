/*
 * Keeps the player's seek bar in step with player events. It fades the scrubber in and out as the
 * controls show and hide, updates the thumb and gives haptic feedback on touch, and animates
 * multi-jumps. bind(parentView) must run first, because it assigns the lateinit seek bar and
 * animation that every subscription callback uses. All subscriptions share compositeDisposable,
 * and errors on any stream go to the courier as WarningEvent.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.controls.DefaultDisneyPlayerControl
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable

open class SeekBarControl : DefaultDisneyPlayerControl {

    internal lateinit var travelSeekBar: TravelSeekBar
    internal var currentTime: TextView? = null
    internal var endTime: TextView? = null
    /**
     * Holds every subscription made in bind. Once dispose runs, RxJava disposes anything added
     * later straight away, so a disposed control cannot be bound again.
     */
    val compositeDisposable = CompositeDisposable()

    lateinit var scrubberAnimation: ControlsAnimation
    /**
     * Gates only the fade-in. The fade-out always runs, so the scrubber can still hide while
     * seeking is unavailable.
     */
    var seekable = false

    override fun bind(parentView: View) {
        travelSeekBar = requireNotNull(parentView.findViewById<TravelSeekBar>(R.id.playerSeekBar))
        scrubberAnimation = travelSeekBar.createControlsFadeAnimation()
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        travelSeekBar.gone()
    }

    override fun show() {
        travelSeekBar.show()
    }

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        // Start as false, until we receive seekability callbacks
        seekable = false
        // seekable is reset before any subscription, so a value left from an earlier binding
        // cannot fade the scrubber in before fresh seekability events arrive.
        bindSeekBarTouched(mediaPlayerManager, courier)
        bindMultiJump(mediaPlayerManager, courier)

        compositeDisposable.add(mediaPlayerManager.playerEvents.controlsVisible().subscribe({
            if (it) {

                // Don't animate in controls for non-seekable shows
                if (seekable) {
                    scrubberAnimation.animateIn()
                }
            } else {
                scrubberAnimation.animateOut()
            }
        }, {
            // In RxJava an error ends its subscription, so after this warning is sent,
            // controls-visibility events no longer reach this control; the same holds for each
            // stream below.
            courier.send(WarningEvent(it))
        }))
        // Seek bar changes.
        compositeDisposable.add(mediaPlayerManager.playerEvents.seekableChanged().subscribe({
            seekable = it
        }, {
            courier.send(WarningEvent(it))
        }))

        // Simulate seekable callback
        mediaPlayerManager.playerEvents.onSeekable(true)
    }

    private fun bindSeekBarTouched(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        compositeDisposable.add(mediaPlayerManager.playerEvents.mediaSeekbarTouched().subscribe({ isHalo ->
            travelSeekBar.updateThumbOnTouch(isHalo)
            // updateThumbOnTouch runs for both values, but only true also reveals the controls and
            // plays a keyboard-tap haptic.
            if (isHalo) {
                mediaPlayerManager.playerEvents.onShowControls()
                travelSeekBar.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
            }
        }, {
            courier.send(WarningEvent(it))
        }))
    }

    private fun bindMultiJump(mediaPlayerManager: MediaPlayerManager, courier: Courier) {
        compositeDisposable.add(mediaPlayerManager.playerEvents.multiJumpForward().subscribe({
            travelSeekBar.animateForwardJump()
        }, {
            courier.send(WarningEvent(it))
        }))
        compositeDisposable.add(mediaPlayerManager.playerEvents.multiJumpBackward().subscribe({
            travelSeekBar.animateBackwardJump()
        }, {
            courier.send(WarningEvent(it))
        }))
    }
}

/*
 * Connects the player's seek bar view to the player's event streams. It fades the bar in or out
 * with the controls, tracks whether the media can be seeked, animates multi-jumps forward and
 * backward, and reacts to touches. bind(parentView) must run before bind(mediaPlayer, courier),
 * because every handler uses the lateinit travelSeekBar or scrubberAnimation. The seekable flag is
 * written by the seekability handler and read by the visibility handler. Every error lambda
 * forwards its error to the courier as a WarningEvent.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.TextView

import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.controls.DefaultDisneyPlayerControl
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation
import com.evtetec.mediaplayer.widgets.seekbar.TravelSeekBar
import com.evtetec.telx.event.WarningEvent

import io.reactivex.disposables.b_2
import io.reactivex.rxkotlin.a_2

open class SeekBarControl : DefaultDisneyPlayerControl {

    /**
     * Assigned in bind(parentView); any access before that throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var travelSeekBar: TravelSeekBar
    internal var currentTime: TextView? = null
    internal var endTime: TextView? = null
    /**
     * Each binding method passes its returned handle to a_2.a along with this object, and
     * dispose() calls its dispose.
     */
    val compositeDisposable = b_2()
    /**
     * Reset in bind and written only by the seekableChanged handler; decides whether the scrubber
     * animates in.
     */
    var seekable = false
    lateinit var scrubberAnimation: ControlsAnimation

    override fun bind(parentView: View) {
        // findViewById returns null for a missing id, so a layout without playerSeekBar fails here
        // with IllegalArgumentException instead of later in a handler.
        travelSeekBar = parentView.findViewById<TravelSeekBar>(
                R.id.playerSeekBar) ?: throw IllegalArgumentException(
                "Required value was null.")
        // Needs travelSeekBar, which is assigned just above.
        scrubberAnimation = travelSeekBar.createControlsFadeAnimation()
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // Reset so that a true value left over from an earlier binding cannot show the scrubber
        // before the new player reports its seekability.
        seekable = false

        bindSeekBarTouched(mediaPlayer, courier)
        bindMultiJump(mediaPlayer, courier)

        // Show or hide seekbar
        val controlsSubscription = mediaPlayer.playerEvents.controlsVisible()
                .h1 ({ isVisible ->
                    if (isVisible) {
                        // The seek bar should only show if the media is seekable.
                        if (seekable) {
                            scrubberAnimation.animateIn()
                        }
                    } else {
                        // Hiding does not check seekable, so the scrubber fades out whatever the
                        // media reports.
                        scrubberAnimation.animateOut()
                    }
                }, { error ->
                    courier.send(WarningEvent(error))
                })
        a_2.a(controlsSubscription, compositeDisposable)

        // Listen to seekable events from the player
        val seekabilitySubscription = mediaPlayer.playerEvents.seekableChanged().h1 ({
            isSeekable ->
            seekable = isSeekable
        }, { error ->
            courier.send(WarningEvent(error))
        })
        a_2.a(seekabilitySubscription, compositeDisposable)

        mediaPlayer.playerEvents.onSeekable(true)
    }

    private fun bindMultiJump(mediaPlayer: MediaPlayer, courier: Courier) {
        val multiJumpForwardSubscription = mediaPlayer.playerEvents.multiJumpForward().h1 ({
            travelSeekBar.animateForwardJump()
        }, { error ->
            courier.send(WarningEvent(error))
        })
        a_2.a(multiJumpForwardSubscription, compositeDisposable)

        val multiJumpBackwardSubscription = mediaPlayer.playerEvents.multiJumpBackward().h1 ({
            travelSeekBar.animateBackwardJump()
        }, { error ->
            courier.send(WarningEvent(error))
        })
        a_2.a(multiJumpBackwardSubscription, compositeDisposable)
    }

    private fun bindSeekBarTouched(mediaPlayer: MediaPlayer, courier: Courier) {
        // Every event updates the thumb. Only pressed == true also requests the controls and plays
        // a VIRTUAL_KEY haptic tap.
        val seekbarTouchedSubscription = mediaPlayer.playerEvents.mediaSeekbarTouched().h1 ({ pressed ->
            travelSeekBar.updateThumbOnTouch(pressed)
            if (pressed) {
                mediaPlayer.playerEvents.onShowControls()
                travelSeekBar.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
        }, { error ->
            courier.send(WarningEvent(error))
        })
        a_2.a(seekbarTouchedSubscription, compositeDisposable)
    }

    /**
     * Changes only the bar view's own visibility, separate from the fade that follows controls
     * visibility.
     */
    override fun hide() = travelSeekBar.gone()

    override fun show() = travelSeekBar.show()
}

/*
 * Drives the main controls container from the player's controls-visible stream, animating it in or
 * out on each emitted value. bind(parentView) must run before bind(mediaPlayer), since the
 * lateinit container is only set there. Errors from the stream go to the courier as WarningEvent.
 * The handler is paired with compositeDisposable, which this class's dispose ends.
 */
package com.evtetec.mediaplayer.player.local.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation
import com.evtetec.mediaplayer.widgets.animations.ControlsSlideFadeAnimation
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.b_2
import io.reactivex.rxkotlin.a_2

class ContainerControlGroup : SharedContainerControlGroup {

    internal lateinit var container: View
    private val compositeDisposable: b_2 = b_2()

    override fun bind(parentView: View) {
        container = parentView.findViewById(R.id.controlsParent)
    }

    override fun container(): View = container

    override fun dispose() {
        compositeDisposable.dispose()
    }

    override fun hide() {
        container.gone()
    }

    override fun show() {
        container.show()
    }

    override fun bind(mediaPlayer: MediaPlayer, courier: Courier) {
        // Unlocks by the SHARED_CONTROL_LOCK key and then reports controls as not visible, so each
        // bind starts from a hidden state.
        mediaPlayer.playerEvents.onControlsVisibilityUnlocked("SHARED_CONTROL_LOCK")
        mediaPlayer.playerEvents.onControlsVisible(false)

        container.setBackgroundResource(R.color.media_player_controls_overlay)

        // Both margins come from dimension resources in pixels, and the animation runs between
        // them.
        val hiddenMargin = container.resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_hidden_negative_margin)
        val displayedMargin = container.resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_displayed_margin)
        // The animation is built once per bind, and both branches below share it. It animates the
        // top margin between the two offsets and alpha from 0f to 1f.
        val controlBarAnim = ControlsSlideFadeAnimation(container, hiddenMargin, displayedMargin, ControlsAnimation.AnimatableMargin.TOP_MARGIN, 0f, 1f, 300)

        val d = mediaPlayer.playerEvents.controlsVisible()
            .h1(
                {
                    // When true, the code animates in and then calls onShowControls. When false,
                    // it only animates out, with no further event.
                    if (it) {
                        controlBarAnim.animateIn()
                        mediaPlayer.playerEvents.onShowControls()
                    } else {
                        controlBarAnim.animateOut()
                    }
                },
                { courier.send(WarningEvent(it)) }
            )
        // The handler is joined to compositeDisposable, and dispose() disposes of that.
        a_2.a(d, compositeDisposable)
    }
}

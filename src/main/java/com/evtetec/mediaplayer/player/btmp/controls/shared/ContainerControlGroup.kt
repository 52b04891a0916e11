/*
 * Root container for the shared controls, driven by the player's controls-visibility stream. The
 * view bind finds controlsParent. The player bind resets the controls to unlocked and hidden,
 * builds a slide-and-fade animation on the top margin, and then animates the container in or out
 * on each visibility emission. Showing also notifies the player events through onShowControls.
 * Stream errors become courier warnings, and dispose drops the subscription.
 */
package com.evtetec.mediaplayer.player.btmp.controls.shared

import android.view.View
import com.evtetec.courier.Courier
import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.widgets.animations.ControlsAnimation
import com.evtetec.mediaplayer.widgets.animations.ControlsSlideFadeAnimation
import com.evtetec.telx.event.WarningEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * The root control (`controlsParent`) for most controls to show/hide themselves.
 *
 * It slides and fades in or out as the controls visibility changes.
 *
 * @see BottomContainerControlGroup
 * @see TopContainerControlGroup
 * @see SeekBarControl
 */
class ContainerControlGroup : SharedContainerControlGroup {
    /**
     * Set by the view bind; hide, show, container() and the player bind all read it, so each must
     * come after the view bind or the lateinit access throws.
     */
    internal lateinit var container: View

    /**
     * Holds the controlsVisible subscription so dispose can end it.
     */
    private val compositeDisposable = CompositeDisposable()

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

    override fun bind(mediaPlayerManager: MediaPlayerManager, courier: Courier) {

        // Start out with the controls unlocked and hidden
        mediaPlayerManager.playerEvents.onControlsVisibilityUnlocked("SHARED_CONTROL_LOCK")
        mediaPlayerManager.playerEvents.onControlsVisible(false)

        container.let {
            it.setBackgroundResource(R.color.media_player_controls_overlay)

            // Both margins are read as pixel offsets from dimension resources, so the slide
            // distance scales with the screen density.
            val startMargin: Int = it.resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_hidden_negative_margin)
            val endMargin: Int = it.resources.getDimensionPixelOffset(R.dimen.bam_controls_bar_displayed_margin)
            // Slides the top margin from the hidden offset to the displayed margin while fading
            // alpha from 0 to 1 over 300 ms.
            val animation = ControlsSlideFadeAnimation(
                it,
                startMargin,
                endMargin,
                ControlsAnimation.AnimatableMargin.TOP_MARGIN,
                0.0f,
                1.0f,
                300L
            )

            // The visible(false) call above comes first, so hidden is the starting state before
            // any emission reaches this subscriber.
            mediaPlayerManager.playerEvents.controlsVisible()
                .subscribe(
                    { visible -> handleVisibility(animation, mediaPlayerManager, visible) },
                    { throwable -> reportWarning(courier, throwable) }
                )
                .addTo(compositeDisposable)
        }
    }

    /**
     * Only showing reports back through onShowControls; hiding just runs the out animation.
     */
    private fun handleVisibility(animation: ControlsSlideFadeAnimation, manager: MediaPlayerManager, visible: Boolean) {
        if (visible) {
            animation.animateIn()
            manager.playerEvents.onShowControls()
        } else {
            animation.animateOut()
        }
    }

    private fun reportWarning(courier: Courier, throwable: Throwable) {
        courier.send(
            WarningEvent(
                throwable
            )
        )
    }
}

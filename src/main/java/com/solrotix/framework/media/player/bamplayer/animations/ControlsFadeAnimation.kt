package com.solrotix.framework.media.player.bamplayer.animations

import androidx.annotation.VisibleForTesting
import android.view.View
import android.view.ViewPropertyAnimator

/**
 * Concrete implementation for controlling the fade animation for the provided view.
 * When animating in, we set the view to be [View.VISIBLE].
 * When animating out, we set the view to be [View.GONE].
 *
 * @param view the [View] to animate.
 * @param alphaStart the initial alpha to start the animation and proceed from.
 * @param alphaEnd the final resting alpha of the animation.
 * @param durationMillis the duration of the animation in milliseconds.
 */
open class ControlsFadeAnimation(val view: View,
                                 val alphaStart: Float,
                                 val alphaEnd: Float,
                                 val durationMillis: Long): ControlsAnimation {

    override fun animateIn() {
        // Alpha is reset first so the fade always starts from alphaStart, even if an earlier
        // animation stopped midway.
        view.alpha = alphaStart
        startAnimation(view)
                .alpha(alphaEnd)
                .setDuration(durationMillis)
                .withStartAction {
                    // Made visible when the animation starts so the fade-in can be seen.
                    view.visibility = View.VISIBLE
                }
    }

    override fun animateOut() {
        // Out-animation is the reverse: from alphaEnd back to alphaStart.
        view.alpha = alphaEnd
        startAnimation(view)
                .alpha(alphaStart)
                .setDuration(durationMillis)
                .withEndAction {
                    // Set to GONE only at the end, so the fade-out stays visible until it
                    // finishes.
                    view.visibility = View.GONE
                }
    }

    /**
     * Open so tests can substitute the animator.
     */
    @VisibleForTesting
    open fun startAnimation(view: View): ViewPropertyAnimator = view.animate()
}

package com.solrotix.framework.media.player.bamplayer.animations

import android.animation.ValueAnimator
import androidx.annotation.VisibleForTesting
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

/**
 * Concrete implementation for controlling the slide animation for the top or bottom margin of the provided view.
 *
 * The starting value for the margin will always be [marginStart]
 * The final value for the margin will always be [marginEnd] for the last frame
 * of the [ValueAnimator]
 *
 * @param view the [View] to animate.
 * @param marginStart the initial marginStart used to start and calculate the margin animation with.
 * @param marginEnd the initial marginEnd used to start and calculate the margin animation with.
 * @param marginToModify a [ControlsAnimation.AnimatableMargin] to indicate whether the top
 * or the bottom margin should be modified with the animation.
 * @param durationMillis the duration of the animation in milliseconds.
 */
open class ControlsSlideAnimation(val view: View,
                                  val marginStart: Int,
                                  val marginEnd: Int,
                                  val marginToModify: ControlsAnimation.AnimatableMargin,
                                  val durationMillis: Long) : ControlsAnimation {

    override fun animateIn() {
        // The 1 pixel x shift gives the animator something to run; the margin change is done by
        // the update listener.
        startAnimation(view)
                .xBy(1f)
                .setDuration(durationMillis)
                .setUpdateListener(buildUpdateListener(true))
                .withStartAction {
                    // Made visible when the animation starts so the slide can be seen.
                    view.visibility = View.VISIBLE
                }
    }

    override fun animateOut() {
        // Reverses the 1 pixel shift from animateIn so the view ends in its original x.
        startAnimation(view)
                .xBy(-1f)
                .setDuration(durationMillis)
                .setUpdateListener(buildUpdateListener(false))
                .withEndAction {
                    // Set to GONE only at the end, so the slide-out stays visible until it
                    // finishes.
                    view.visibility = View.GONE
                }
    }

    /**
     * Builds the [ValueAnimator.AnimatorUpdateListener] that updates the top or bottom margin
     * of the [view] as the animation progresses.
     *
     * The starting value for the margin will always be [marginStart]
     * The final value for the margin will always be [marginEnd] for the last frame
     * of the [ValueAnimator]
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun buildUpdateListener(isAnimatingIn: Boolean): ValueAnimator.AnimatorUpdateListener = ValueAnimator.AnimatorUpdateListener {
        // For example, start 0 and end 100 at fraction 0.25 give a change of 25.
        val valueChange = (marginEnd - marginStart) * it.animatedFraction
        // Out-animation runs backwards from marginEnd, so in that example the margin is 75.
        val margin = if (isAnimatingIn) marginStart + valueChange else marginEnd - valueChange
        // The view's layout params must be MarginLayoutParams or this cast throws.
        if (marginToModify == ControlsAnimation.AnimatableMargin.TOP_MARGIN) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = margin.toInt()
        } else {
            (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margin.toInt()
        }
        // Margin changes take effect only after a new layout pass.
        view.requestLayout()
    }

    /**
     * Open so tests can substitute the animator.
     */
    @VisibleForTesting
    open fun startAnimation(view: View): ViewPropertyAnimator = view.animate()
}

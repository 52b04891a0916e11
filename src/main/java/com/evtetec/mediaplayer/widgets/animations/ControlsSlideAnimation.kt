/*
 * Slides a control view between two margin values, top or bottom, as it is shown and hidden.
 * animateIn and animateOut start a ViewPropertyAnimator and attach an update listener. On each
 * frame, the listener writes an interpolated margin into the view's MarginLayoutParams. display()
 * and hide() are final and reach these through ControlsAnimation's defaults, so subclasses change
 * behavior through animateIn, animateOut, startAnimation or buildUpdateListener.
 */
package com.evtetec.mediaplayer.widgets.animations

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

open class ControlsSlideAnimation(
    val view: View,
    val marginStart: Int,
    val marginEnd: Int,
    val marginToModify: ControlsAnimation.AnimatableMargin,
    val durationMillis: Long
) : ControlsAnimation {

    override fun animateIn() {
        startAnimation(view = view)
            .xBy(1f)
            .setDuration(durationMillis)
            .setUpdateListener(buildUpdateListener(true))
    }

    override fun animateOut() {
        startAnimation(view = view)
            .xBy(-1f)
            .setDuration(durationMillis)
            .setUpdateListener(buildUpdateListener(false))
    }

    open fun startAnimation(view: View): ViewPropertyAnimator = view.animate()

    /**
     * With start 0, end 120 and a fraction of 0.25, animating in gives 30 and animating out gives
     * 90, truncated by toInt(). The view's layoutParams must be MarginLayoutParams or the cast
     * throws.
     */
    open fun buildUpdateListener(isAnimatingIn: Boolean) = ValueAnimator.AnimatorUpdateListener {
        // moves the margin from start to end when animating in, and back from end to start when animating out
        val startingPointOffset = marginEnd - marginStart
        val modifier = startingPointOffset * it.animatedFraction

        val animationValue = if (isAnimatingIn) marginStart + modifier else marginEnd - modifier

        // Any value other than TOP_MARGIN updates the bottom margin.
        when (marginToModify) {
            ControlsAnimation.AnimatableMargin.TOP_MARGIN -> {
                (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = animationValue.toInt()
            }

            else -> (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = animationValue.toInt()
        }

        // Changing layoutParams fields in place does not trigger a layout pass on its own, so the
        // view asks for one.
        view.requestLayout()
    }

    final override fun display() = super.display()

    final override fun hide() = super.hide()
}

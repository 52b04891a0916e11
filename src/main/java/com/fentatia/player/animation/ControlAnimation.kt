package com.fentatia.player.animation

import android.view.View
import com.fentatia.player.util.fadeIn
import com.fentatia.player.util.fadeOut

/**
 * How the player's controls are shown and hidden: a subclass animates the views of an
 * [AnimationGroup] in and out; hiding takes [durationHide] ms and showing [durationShow] ms.
 */
abstract class ControlAnimation(val durationHide: Long, val durationShow: Long) {

    /** Shows the group's views. */
    abstract fun animateIn(containerView: View?, animationGroup: AnimationGroup)

    /** Hides the group's views. */
    abstract fun animateOut(containerView: View?, animationGroup: AnimationGroup)

    /** Prepares the group's views before they are first animated. */
    abstract fun setup(animationGroup: AnimationGroup)

    protected fun fadeIn(view: View) = view.fadeIn(durationShow)

    protected fun fadeOut(view: View) = view.fadeOut(durationHide)

    /** Measures the view at its wanted size, so that its measured height is known before it is laid out. */
    protected fun measure(view: View) {
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(unspecified, unspecified)
    }

    /** The views that one animation moves, and the animation that moves them. */
    interface AnimationGroup {
        fun getAnimation(durationHideMs: Long, durationShowMs: Long): ControlAnimation
    }
}

/*
 * Adapts an animator listener to two optional callbacks, one run when the animation ends and one
 * on each repeat. Start and cancel events are ignored, and a null callback makes its event a
 * no-op.
 */
package com.solrotix.fantasy.activity.main.view

import android.animation.Animator

class AnimationEndRepeatListener(
    private val onEndAction: (() -> Unit)? = null,
    private val onRepeatAction: (() -> Unit)? = null
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
        onRepeatAction?.invoke()
    }

    override fun onAnimationEnd(animator: Animator) {
        onEndAction?.invoke()
    }

    override fun onAnimationCancel(animator: Animator) {
        // no-op
    }

    override fun onAnimationStart(animator: Animator) {
        // no-op
    }
}

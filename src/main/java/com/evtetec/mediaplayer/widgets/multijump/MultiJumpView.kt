/*
 * Shows double-tap skip feedback on either the start (back) or end (forward) side. Each side fades
 * in its overlay and label over 300 ms, making the whole view and that side's icon visible and
 * starting the icon's drawable animation. Once the fade-in ends, a fade-out is posted 600 ms
 * later; it hides the view and that side's parts, then calls the stored callback. Both directions
 * share one callback field, so whichever of animateBack or animateForward ran last supplies the
 * callback that either hide invokes.
 */
package com.evtetec.mediaplayer.widgets.multijump

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.extensions.gone
import com.evtetec.extensions.show
import com.evtetec.mediaplayer.R

/**
 * Pause between the end of a show fade and the start of the matching hide fade.
 */
private const val ANIMATION_DELAY = 600L

private const val ANIMATION_FADE_DURATION = 300L

class MultiJumpView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val back: ImageView
    private val forward: ImageView
    private val overlayEnd: View
    private val overlayStart: View
    private val start: TextView
    private val end: TextView
    /**
     * Hide steps, posted with a delay on the icon views once the matching show fade has finished.
     */
    private val animateHideForward = Runnable { runForwardHide() }
    private val animateHideBack = Runnable { runBackHide() }

    /**
     * Invoked when a hide fade finishes; each animate call replaces it, including with null.
     */
    private var animatorListener: (() -> Unit)? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_multi_jump, this, true)

        back = view.findViewById(R.id.multi_jump_avd_start)
        forward = view.findViewById(R.id.multi_jump_avd_end)
        overlayEnd = view.findViewById(R.id.multi_jump_overlay_end)
        overlayStart = view.findViewById(R.id.multi_jump_overlay_start)
        start = view.findViewById(R.id.multi_jump_tv_start)
        end = view.findViewById(R.id.multi_jump_tv_end)

        // Both side labels get the same string.
        val text = context.getText(R.string.video_doubletap_skip_time)

        start.text = text
        end.text = text
    }

    /**
     * Fades in the start overlay and label. The view is made visible when the set starts.
     * Timeline: fade-in ends at 300 ms, the hide starts at 900 ms and finishes at 1200 ms, when
     * the callback runs.
     */
    fun animateBack(animatorListener: (() -> Unit)? = null) {
        this.animatorListener = animatorListener

        startAnimationForSet(
            createShowAnimator(overlayStart),
            createShowAnimator(start),
            { showBackOverlay() },
            { scheduleBackHide() }
        )
    }

    fun animateForward(animatorListener: (() -> Unit)? = null) {
        this.animatorListener = animatorListener

        startAnimationForSet(
            createShowAnimator(overlayEnd),
            createShowAnimator(end),
            { showForwardOverlay() },
            { scheduleForwardHide() }
        )
    }

    private fun showBackOverlay() {
        show()
        overlayStart.show()
        back.show()
        startDrawableAnimation(back.drawable)
    }

    private fun scheduleBackHide() {
        back.postDelayed(animateHideBack, ANIMATION_DELAY)
    }

    private fun showForwardOverlay() {
        show()
        overlayEnd.show()
        forward.show()
        startDrawableAnimation(forward.drawable)
    }

    private fun scheduleForwardHide() {
        forward.postDelayed(animateHideForward, ANIMATION_DELAY)
    }

    /**
     * Only the overlay and label fade from 1 to 0; the icon is not faded but is set gone when the
     * set ends.
     */
    private fun runBackHide() {
        startAnimationForSet(
            createHideAnimator(overlayStart),
            createHideAnimator(start),
            { noOpBack() },
            { onBackHideEnd() }
        )
    }

    private fun noOpBack() {}

    /**
     * Hides the whole view, not just this side, before notifying.
     */
    private fun onBackHideEnd() {
        gone()
        overlayStart.gone()
        back.gone()
        informListener()
    }

    private fun runForwardHide() {
        startAnimationForSet(
            createHideAnimator(overlayEnd),
            createHideAnimator(end),
            { noOpForward() },
            { onForwardHideEnd() }
        )
    }

    private fun noOpForward() {}

    private fun onForwardHideEnd() {
        gone()
        overlayEnd.gone()
        forward.gone()
        informListener()
    }

    /**
     * The "alpha" property is animated through the view's setAlpha setter, found by name.
     */
    private fun createHideAnimator(view: View) =
        ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(ANIMATION_FADE_DURATION)

    private fun createShowAnimator(view: View) =
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIMATION_FADE_DURATION)

    private fun informListener() {
        animatorListener?.invoke()
    }

    /**
     * Plays both animators together; the listener sits on the set, so start and end each run once
     * for the pair.
     */
    private fun startAnimationForSet(
        animator1: Animator,
        animator2: Animator,
        start: () -> Unit,
        end: () -> Unit
    ) {
        val set = AnimatorSet()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                start()
            }

            override fun onAnimationEnd(animation: Animator) {
                end()
            }
        })
        set.playTogether(animator1, animator2)
        set.start()
    }

    /**
     * Non-animatable drawables are shown as they are, without animation.
     */
    private fun startDrawableAnimation(drawable: Drawable) {
        if (drawable is Animatable) drawable.start()
    }
}

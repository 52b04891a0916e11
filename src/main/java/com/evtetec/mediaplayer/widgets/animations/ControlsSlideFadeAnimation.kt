/*
 * Adds a fade and visibility changes to the margin slide. Fading in goes from alphaStart to
 * alphaEnd, sets the view VISIBLE when the animation starts, and emits on animateInEndObserver
 * when it ends. Fading out returns to alphaStart, then sets the view GONE.
 */
package com.evtetec.mediaplayer.widgets.animations

import android.view.View
import io.reactivex.subjects.PublishSubject

open class ControlsSlideFadeAnimation constructor(
    view: View,
    marginStart: Int,
    marginEnd: Int,
    marginToModify: ControlsAnimation.AnimatableMargin,
    val alphaStart: Float,
    val alphaEnd: Float,
    durationMillis: Long,
    private val animateInEndObserver: PublishSubject<Any>? = null
) : ControlsSlideAnimation(
    view = view,
    marginStart = marginStart,
    marginEnd = marginEnd,
    marginToModify = marginToModify,
    durationMillis = durationMillis
) {

    override fun animateIn() {
        view.alpha = alphaStart

        startAnimation(view = view)
            .alpha(alphaEnd)
            .setDuration(durationMillis)
            .withEndAction { animateInEndObserver?.onNext(Unit) }
            .setUpdateListener(buildUpdateListener(true))
            .withStartAction { view.visibility = View.VISIBLE }
    }

    override fun animateOut() {
        view.alpha = alphaEnd

        startAnimation(view = view)
            .alpha(alphaStart)
            .setDuration(durationMillis)
            .setUpdateListener(buildUpdateListener(false))
            .withEndAction {
                view.visibility = View.GONE
                // Alpha is restored once the view is gone, and animateIn sets alphaStart again
                // before each fade-in.
                view.alpha = alphaEnd
            }
    }
}

/**
 * These defaults run from fully transparent to fully opaque.
 */
const val ANIMATION_ALPHA_START = 0f
const val ANIMATION_ALPHA_END = 1f

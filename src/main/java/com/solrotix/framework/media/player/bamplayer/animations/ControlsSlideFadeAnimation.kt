package com.solrotix.framework.media.player.bamplayer.animations

import android.view.View

import io.reactivex.subjects.PublishSubject

/**
 * Concrete implementation that duplicates the fading and sliding animation described in [ControlsFadeAnimation]
 * and [ControlsSlideAnimation],
 * for consuming directly by the video control elements.
 *
 * @param view the [View] to animate.
 * @param marginStart the initial marginStart used to start and calculate the margin animation with, in pixels.
 * @param marginEnd the initial marginEnd used to start and calculate the margin animation with, in pixels.
 * @param marginToModify a [ControlsAnimation.AnimatableMargin] to indicate whether the top
 * or the bottom margin should be modified with the animation.
 * @param alphaStart the initial alpha to start the animation and proceed from.
 * @param alphaEnd the final resting alpha of the animation.
 * @param durationMillis the duration of the animation in milliseconds.
 * @param animateInEndObserver the [PublishSubject] used to observe animation end.
 */
open class ControlsSlideFadeAnimation(view: View,
                                      marginStart: Int,
                                      marginEnd: Int,
                                      marginToModify: ControlsAnimation.AnimatableMargin,
                                      val alphaStart: Float,
                                      val alphaEnd: Float,
                                      durationMillis: Long,
                                      val animateInEndObserver: PublishSubject<Any>? = null)
    : ControlsSlideAnimation(view, marginStart, marginEnd, marginToModify, durationMillis) {

    override fun animateIn() {
        // Alpha is reset first so the fade always starts from alphaStart.
        view.alpha = alphaStart
        // One animator drives both the fade and, through its update listener, the margin slide.
        startAnimation(view)
                .alpha(alphaEnd)
                .setDuration(durationMillis)
                .withEndAction {
                    // Signals observers once the in-animation has finished; nothing is sent when
                    // there is no subject.
                    animateInEndObserver?.onNext(Unit)
                }
                .setUpdateListener(buildUpdateListener(true))
                .withStartAction {
                    // Made visible when the animation starts so both the fade and the slide can be
                    // seen.
                    view.visibility = View.VISIBLE
                }
    }

    override fun animateOut() {
        // Out-animation fades from alphaEnd back to alphaStart while the margin returns to
        // marginStart.
        view.alpha = alphaEnd
        startAnimation(view)
                .alpha(alphaStart)
                .setDuration(durationMillis)
                .setUpdateListener(buildUpdateListener(false))
                .withEndAction {
                    // Set to GONE only when the animation ends; the end observer is not signalled
                    // on the way out.
                    view.visibility = View.GONE
                }
    }
}

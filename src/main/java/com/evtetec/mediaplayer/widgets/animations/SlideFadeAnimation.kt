/*
 * Hides and shows player control overlays. On hide, center views fade while top views slide up and
 * bottom views slide down by their own height, and on show they return to translation 0. setup
 * measures the top and bottom views so their measuredHeight can serve as the slide distance. All
 * three overrides ignore any group that is not a SlideFadeAnimationGroup.
 */
package com.evtetec.mediaplayer.widgets.animations

import android.view.View
import com.fentatia.player.animation.ControlAnimation
import com.fentatia.player.util.ViewUtils

/**
 * An animation that fades the center views and slides the top and bottom views vertically.
 */
class SlideFadeAnimation(durationHide: Long, durationShow: Long) : ControlAnimation(durationHide, durationShow) {

    override fun animateIn(containerView: View?, animationGroup: AnimationGroup) {
        if (animationGroup is SlideFadeAnimationGroup) {
            animationGroup.center?.forEach { view -> fadeIn(view) }
            animationGroup.top?.forEach { view -> animateTopViewDown(view) }
            animationGroup.bottom?.forEach { view -> animateBottomViewUp(view) }
        }
    }

    override fun animateOut(containerView: View?, animationGroup: AnimationGroup) {
        if (animationGroup is SlideFadeAnimationGroup) {
            animationGroup.center?.forEach { view -> fadeOut(view) }
            animationGroup.top?.forEach { view -> animateTopViewUp(view) }
            animationGroup.bottom?.forEach { view -> animateBottomViewDown(view) }
        }
    }

    /**
     * The hide animations read measuredHeight, so this measuring gives them their slide distance;
     * an unmeasured view reports 0 and would not move.
     */
    override fun setup(animationGroup: AnimationGroup) {
        if (animationGroup is SlideFadeAnimationGroup) {
            // Nothing is measured while any center view is visible
            if (animationGroup.center?.any { ViewUtils.isVisible(it) } == true) return
            animationGroup.top?.forEach { view -> measure(view) }
            animationGroup.bottom?.forEach { view -> measure(view) }
        }
    }

    private fun animateTranslation(view: View, toYDelta: Int) {
        val duration = durationHide

        view.animate()
                .translationY(toYDelta.toFloat())
                .setDuration(duration)
    }

    private fun animateTopViewDown(view: View?) {
        view?.let { v -> animateTranslation(v, 0) }
    }

    private fun animateTopViewUp(view: View?) {
        // Translating by minus its own height moves the view fully above its laid-out position, so
        // a 120 px bar ends at translationY -120; bottom views get the positive value instead.
        view?.let { v -> animateTranslation(v, -v.measuredHeight) }
    }

    private fun animateBottomViewUp(view: View?) {
        view?.let { v -> animateTranslation(v, 0) }
    }

    private fun animateBottomViewDown(view: View?) {
        view?.let { v -> animateTranslation(v, v.measuredHeight) }
    }

    class SlideFadeAnimationGroup(val top: List<View>?, val center: List<View>?, val bottom: List<View>?) : AnimationGroup {
        /**
         * Convenience constructor for single views: listOfNotNull turns a null argument into an
         * empty list, so on this path the group's lists are never null.
         */
        constructor(top: View?, center: View?, bottom: View?) : this(listOfNotNull(top), listOfNotNull(center), listOfNotNull(bottom))

        override fun getAnimation(durationHideMs: Long, durationShowMs: Long): ControlAnimation {
            return SlideFadeAnimation(durationHideMs, durationShowMs)
        }
    }
}

package com.solrotix.framework.media.player.bamplayer.animations

import com.solrotix.fantasy.media.dss.espn.PlayerDisplayable

/**
 * Interface definition for all video player control animations.
 * Implementing class must ensure the correct view visibility state changes.
 * This class extends [PlayerDisplayable] to allow animations to be shown or hidden
 * as part of the video player overlay.
 */
interface ControlsAnimation :PlayerDisplayable {
    companion object {
        /**
         * Shared duration in milliseconds for control animations, 300 ms.
         */
        val videoControlsAnimationDuration = 300L
    }

    /**
     * Property to represent the margin to modify during a slide animation.
     */
    enum class AnimatableMargin {
        TOP_MARGIN,
        BOTTOM_MARGIN
    }

    /**
     * Animates the managed view to show, and to become completely visible.
     * Implementing class must also ensure to set the [View.VISIBLE] value on the view.
     */
    fun animateIn()

    /**
     * Animates the managed view to hide, and to become completely invisible
     * Implementing class must also ensure to set the [View.GONE] value on the view.
     */
    fun animateOut()

    /**
     * Showing the overlay element always runs the in-animation instead of an immediate visibility
     * change.
     */
    override fun display() = animateIn()

    /**
     * Hiding likewise always runs the out-animation.
     */
    override fun hide() = animateOut()
}

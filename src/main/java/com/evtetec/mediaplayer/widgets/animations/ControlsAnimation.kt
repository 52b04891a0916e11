package com.evtetec.mediaplayer.widgets.animations

/**
 * Default duration in milliseconds for showing or hiding the video controls.
 */
const val VIDEO_CONTROLS_ANIMATION_DURATION = 300L

interface ControlsAnimation : PlayerDisplayable {

    /**
     * Selects which layout margin a slide animation changes.
     */
    enum class AnimatableMargin {
        TOP_MARGIN,
        BOTTOM_MARGIN
    }

    fun animateIn()

    fun animateOut()

    /**
     * Hiding plays the out animation unless an implementation says otherwise.
     */
    override fun hide() = animateOut()

    /**
     * Displaying plays the in animation unless an implementation says otherwise.
     */
    override fun display() = animateIn()
}

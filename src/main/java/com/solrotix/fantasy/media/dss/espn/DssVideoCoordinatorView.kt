package com.solrotix.fantasy.media.dss.espn

/**
 * Duration in milliseconds for alpha animations.
 */
private const val ALPHA_ANIMATION_DURATION: Long = 500
private const val FULL_SCREEN_ASPECT_RATIO_OFFSET: Int = 150

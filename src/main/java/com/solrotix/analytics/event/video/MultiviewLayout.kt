package com.solrotix.analytics.event.video

/**
 * Each layout maps to the string reported in analytics through value.
 */
enum class MultiviewLayout(val value: String) {
    TWO_UP("multiview-twoUp"),
    THREE_UP("multiview-threeUp"),
    FOUR_UP("multiview-fourUp"),
    FULLSCREEN("fullscreen"),
    UNIDENTIFIED("unidentified");

    companion object
}

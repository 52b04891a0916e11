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

    companion object {
        /**
         * The layout of [count] multiview tiles; null for a count that has no layout.
         */
        fun fromCount(count: Int): MultiviewLayout? = when (count) {
            2 -> TWO_UP
            3 -> THREE_UP
            4 -> FOUR_UP
            else -> null
        }
    }
}

package com.fentatia.player.util

/**
 * Enum for representing scroll direction / motion
 */
enum class ScrollDirection {
    /**
     * NONE stands for no motion.
     */
    RIGHT,
    LEFT,
    NONE
}

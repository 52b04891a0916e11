package com.fentatia.player.util

/**
 * The key code and action of a key event, without the platform event itself.
 */
data class SimpleKeyEvent(
    val keyCode: Int,
    val action: Int
)

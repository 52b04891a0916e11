/*
 * Quartile checkpoint with its type, position and a mutable fired flag.
 */
package com.evtetec.mediaplayer.player.local.model

data class Quartile(
        val type: Type,
        val position: Float,
        var fired: Boolean
) {
    enum class Type {
        FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE
    }
}

/*
 * Tracks one playback quartile marker, its position, and whether it fired.
 */
package com.evtetec.mediaplayer.player.telx.model

data class Quartile(val type: Type, val position: Float, var fired: Boolean) {
    enum class Type {
        FIRST_QUARTILE,
        MIDPOINT,
        THIRD_QUARTILE;
    }

}

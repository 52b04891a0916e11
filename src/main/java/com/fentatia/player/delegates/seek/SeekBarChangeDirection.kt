/*
 * Maps D-pad left and right key codes to a seek direction, and every other key code gives UNSET.
 */
package com.fentatia.player.delegates.seek

import android.view.KeyEvent

enum class SeekBarChangeDirection {
        FORWARD,
        BACKWARD,
        UNSET;

        companion object {
            fun getDirectionFromKeyCode(keyCode:Int): SeekBarChangeDirection {
                return when (keyCode) {
                    KeyEvent.KEYCODE_DPAD_LEFT -> BACKWARD
                    KeyEvent.KEYCODE_DPAD_RIGHT -> FORWARD
                    else -> UNSET
                }
            }
        }
}

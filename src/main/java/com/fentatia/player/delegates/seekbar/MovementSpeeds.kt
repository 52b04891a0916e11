package com.fentatia.player.delegates.seekbar

import android.view.KeyEvent.KEYCODE_DPAD_LEFT
import com.fentatia.player.delegates.seek.SeekKeyDownConfiguration
import kotlin.math.sign

/**
 * How far an arrow key moves the position: [skipAmountMs] for a tap (negative for left), and, while
 * the key is held, a ramp rate that grows with the time held.
 */
class MovementSpeeds(
    val skipAmountMs: Long,
    private val configuration: SeekKeyDownConfiguration
) {

    /**
     * The ramp rate, in milliseconds of media per second held, after [totalTimeMs] of holding on
     * content [maxMs] long: the share of the content that the configuration's speed increments give,
     * one increment further each second held up to the last, kept within the configuration's
     * minimum and maximum, in the key's direction.
     */
    fun seekAmount(totalTimeMs: Long, maxMs: Int): Int {
        val increments = configuration.speedIncrements
        val index = (totalTimeMs / RAMP_STEP_MS).toInt().coerceIn(0, increments.lastIndex)
        val amount = (maxMs * increments[index]).toInt()
            .coerceIn(configuration.speedIncrementMinMs, configuration.speedIncrementMaxMs)
        return amount * skipAmountMs.sign
    }

    companion object {
        /** How long the key is held for each step up the speed increments. */
        private const val RAMP_STEP_MS = 1000L

        fun fromKeyCode(keycode: Int, configuration: SeekKeyDownConfiguration): MovementSpeeds =
            MovementSpeeds(
                if (keycode == KEYCODE_DPAD_LEFT) -configuration.skipAmountMs else configuration.skipAmountMs,
                configuration
            )
    }
}

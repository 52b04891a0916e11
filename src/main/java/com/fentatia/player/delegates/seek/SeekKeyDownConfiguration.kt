/*
 * Holds tuning values for seeking while a key is held down. The defaults come from the companion
 * constants. fromStreamConfig replaces each of the three timing values with the stream config's
 * value whenever that value is non-null.
 */
package com.fentatia.player.delegates.seek

import com.fentatia.player.stream.config.StreamConfig

data class SeekKeyDownConfiguration(
    val speedIncrements: List<Double> = SPEED_INCREMENTS,
    val speedIncrementMinMs: Int = SPEED_INCREMENT_MIN_MS,
    val speedIncrementMaxMs: Int = SPEED_INCREMENT_MAX_MS,
    val skipAmountMs: Long = SKIP_AMOUNT_MS) {

    companion object {
        /**
         * The defaults work out to a 4 s minimum, a 30 min maximum and a 10 s skip, all in
         * milliseconds.
         */
        const val SPEED_INCREMENT_MIN_MS = 4 * 1000
        const val SPEED_INCREMENT_MAX_MS = 30 * 60 * 1000
        const val SKIP_AMOUNT_MS = 10 * 1000L
        val SPEED_INCREMENTS = listOf(0.015, 0.05, 0.11)

        fun fromStreamConfig(streamConfig: StreamConfig) : SeekKeyDownConfiguration {
            // speedIncrements is not read from the stream config, so this path always keeps the
            // default list.
            return SeekKeyDownConfiguration(
                speedIncrementMinMs = streamConfig.seekKeyDownSpeedIncrementMinMs ?: SPEED_INCREMENT_MIN_MS,
                speedIncrementMaxMs = streamConfig.seekKeyDownSpeedIncrementMaxMs ?: SPEED_INCREMENT_MAX_MS,
                skipAmountMs = streamConfig.seekKeyDownSkipAmountMs ?: SKIP_AMOUNT_MS
            )
        }
    }
}

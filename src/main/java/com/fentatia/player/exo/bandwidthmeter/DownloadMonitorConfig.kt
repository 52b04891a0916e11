/*
 * Holds the multiplier applied to the minimum buffer duration for the down-switch threshold, taken
 * from StreamConfig or defaulting to 2.
 */
package com.fentatia.player.exo.bandwidthmeter

import com.fentatia.player.stream.config.StreamConfig

data class DownloadMonitorConfig(val bufferTargetDurationMultiplier: Int = BUFFER_TARGET_DURATION_MULTIPLIER) {
    companion object {
        fun fromStreamConfig(streamConfig: StreamConfig): DownloadMonitorConfig {
            return DownloadMonitorConfig(
                streamConfig.bufferTargetDurationMultiplier ?: BUFFER_TARGET_DURATION_MULTIPLIER
            )
        }

        const val BUFFER_TARGET_DURATION_MULTIPLIER: Int = 2
    }
}

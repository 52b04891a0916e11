/*
 * Holds the tuning values for adaptive track selection, with each one defaulting to a constant
 * from BamAdaptiveTrackSelectionConfigurationKt. fromStreamConfig builds an instance from a
 * StreamConfig. It uses the stream's value where that value is non-null and the matching default
 * otherwise, so a partly filled StreamConfig still gives a complete configuration.
 */
package com.fentatia.player

import com.fentatia.player.stream.config.StreamConfig

class BamAdaptiveTrackSelectionConfiguration(
    val minDurationForQualityIncreaseMs: Int = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
    val bitrateHistoryDurationMs: Int = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS * 2,
    val minDurationToRetainAfterDiscardMs: Int = DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
    val bandwidthFraction: Float = DEFAULT_BANDWIDTH_FRACTION,
    val minTimeBetweenBufferReevaluationMs: Long = DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS
) {
    companion object {
        fun fromStreamConfig(
            streamConfig: StreamConfig
        ): BamAdaptiveTrackSelectionConfiguration =
            BamAdaptiveTrackSelectionConfiguration(
                streamConfig.minDurationForQualityIncreaseMs
                ?: DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
                streamConfig.bitrateHistoryDurationMs
                    ?: DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS * 2,
                streamConfig.minDurationToRetainAfterDiscardMs
                ?: DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
                streamConfig.bandwidthFraction ?: DEFAULT_BANDWIDTH_FRACTION,
                streamConfig.minTimeBetweenBufferReevaluationMs
                ?: DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS    
        )
    }
}

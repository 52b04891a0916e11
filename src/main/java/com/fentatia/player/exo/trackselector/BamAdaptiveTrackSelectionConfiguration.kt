/*
 * Holds the tuning values for adaptive track selection and builds them from a StreamConfig. Each
 * unset (null) value falls back to the same default the constructor uses.
 */
package com.fentatia.player.exo.trackselector

import com.fentatia.player.stream.config.StreamConfig

internal class BamAdaptiveTrackSelectionConfiguration(
    val minDurationForQualityIncreaseMs: Int = DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
    val bitrateHistoryDurationMs: Int = 120_000,
    val minDurationToRetainAfterDiscardMs: Int = DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
    val bandwidthFraction: Float = DEFAULT_BANDWIDTH_FRACTION,
    val minTimeBetweenBufferReevaluationMs: Long = DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS
) {
    companion object {
        /**
         * Each null StreamConfig field takes the constructor's default, so a StreamConfig with
         * every field null yields the same values as the no-argument constructor. For example, a
         * null bandwidthFraction gives 0.7f and a null bitrateHistoryDurationMs gives 120_000.
         */
        fun fromStreamConfig(
            streamConfig: StreamConfig
        ) = BamAdaptiveTrackSelectionConfiguration(
            minDurationForQualityIncreaseMs = streamConfig.minDurationForQualityIncreaseMs
                ?: DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            bitrateHistoryDurationMs = streamConfig.bitrateHistoryDurationMs
                ?: 120_000,
            minDurationToRetainAfterDiscardMs = streamConfig.minDurationToRetainAfterDiscardMs
                ?: DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            bandwidthFraction = streamConfig.bandwidthFraction
                ?: DEFAULT_BANDWIDTH_FRACTION,
            minTimeBetweenBufferReevaluationMs = streamConfig.minTimeBetweenBufferReevaluationMs
                ?: DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS
        )
    }
}

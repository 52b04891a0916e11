/*
 * Default values shared by the adaptive track selection configuration's constructor and its
 * StreamConfig fallback; durations are in milliseconds.
 */
@file:JvmName("BamAdaptiveTrackSelectionConfigurationKt")

package com.fentatia.player.exo.trackselector

internal const val DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 60_000

internal const val DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25_000

internal const val DEFAULT_BANDWIDTH_FRACTION = 0.7f

internal const val DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS = 2_000L

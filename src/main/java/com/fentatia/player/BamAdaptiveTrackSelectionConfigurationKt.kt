/*
 * Gives the fallback values that BamAdaptiveTrackSelectionConfiguration uses when a constructor
 * argument or a StreamConfig field is absent.
 */
package com.fentatia.player

const val DEFAULT_MIN_DURATION_FOR_QUALITY_INCREASE_MS = 60_000
const val DEFAULT_MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 25_000
const val DEFAULT_BANDWIDTH_FRACTION = 0.70f
const val DEFAULT_MIN_TIME_BETWEEN_BUFFER_REEVALUTATION_MS = 2_000L

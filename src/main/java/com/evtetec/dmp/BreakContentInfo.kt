/*
 * Describes one piece of break content: its identity, type, index, duration in milliseconds,
 * availability, actions, visuals, click and asset URLs, and whether playout is required.
 */
package com.evtetec.dmp

data class BreakContentInfo(
    val id: String,
    val type: BreakContentType,
    val subtype: BreakContentSubtype,
    val index: Int,
    val durationMs: Long,
    val mediaAvailability: MediaAvailabilityInfo?,
    val actions: List<BreakContentActionInfo>,
    val playoutRequired: Boolean,
    val visuals: List<BreakContentVisualInfo>,
    val clickUrl: String?,
    val openMeasurementAsset: OpenMeasurementAsset?,
    val assetUrl: String
)

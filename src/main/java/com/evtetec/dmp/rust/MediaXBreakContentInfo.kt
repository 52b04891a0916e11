/*
 * Value record of one break item, compared by its fields. Its actions and visuals are lists of
 * MediaXBreakContentActionInfo and MediaXBreakContentVisualInfo records, and null marks absent
 * click, measurement or availability data.
 */
package com.evtetec.dmp.rust

data class MediaXBreakContentInfo(
    val id: String,
    val type: MediaXBreakContentType,
    val subtype: MediaXBreakContentSubtype,
    val index: Int,
    val durationMs: Long,
    val mediaAvailability: MediaXMediaAvailabilityInfo?,
    val actions: List<MediaXBreakContentActionInfo>,
    val playoutRequired: Boolean,
    val visuals: List<MediaXBreakContentVisualInfo>,
    val clickUrl: String?,
    val openMeasurementAsset: MediaXOpenMeasurementAsset?,
    val assetUrl: String,
)

package com.evtetec.dmp

/**
 * Information about a break.
 *
 * @property id identifier of the break.
 * @property type whether the break is a range or a single point.
 * @property subType advertising type found in the break.
 * @property startPosition start position of the break.
 * @property duration break duration, if known.
 * @property hasEnd whether the break has an end.
 * @property podPosition position of the break within its pod.
 */
data class BreakInfo(
    val id: String,
    val type: BreakType,
    val subType: BreakContentSubtype,
    val startPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
    val podPosition: PodPosition
)

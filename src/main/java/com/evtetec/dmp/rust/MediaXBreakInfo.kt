/*
 * Immutable record of one break: its kind, start position, optional duration and pod position.
 */
package com.evtetec.dmp.rust

data class MediaXBreakInfo(
    val id: String,
    val type: MediaXBreakType,
    val subType: MediaXBreakContentSubtype,
    val startPosition: Long,
    val duration: Long?,
    val hasEnd: Boolean,
    val podPosition: MediaXPodPosition
)

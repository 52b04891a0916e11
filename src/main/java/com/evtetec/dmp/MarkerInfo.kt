package com.evtetec.dmp

/**
 * A data class for markers.
 */
public data class MarkerInfo(
    /** Start position of the marker. */
    val startPosition: Long,
    /** Label for the marker. */
    val label: String,
)

/*
 * Describes one measured ad: its verification vendors, pod position and length in milliseconds.
 */
package com.evtetec.dmp.rust

data class MediaXOpenMeasurementAsset(
    val vendors: List<MediaXOpenMeasurementVendor>,
    val podPosition: MediaXPodPosition,
    val durationMs: Long,
)

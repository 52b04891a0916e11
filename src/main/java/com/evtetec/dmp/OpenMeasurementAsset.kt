/*
 * Groups measurement vendors with a pod position and a duration in milliseconds.
 */
package com.evtetec.dmp

data class OpenMeasurementAsset(val vendors: List<OpenMeasurementVendor>, val podPosition: PodPosition, val durationMs: Long)

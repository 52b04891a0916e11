package com.fentatia.player.ads.om

import com.jalvivik.androidmediaplugin.OpenMeasurementVendor2
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition

/**
 * Represents all the details needed for a slot to be tracked by OM.
 *
 * @param vendors A collection of all the vendors associated with an asset.
 * @param podPosition The slot's PodPosition.
 * @param durationMs The ad's duration in milliseconds.
 *
 */
data class OpenMeasurementAsset(
    val vendors: List<OpenMeasurementVendor2>,
    val podPosition: PodPosition,
    val durationMs: Long
)

/*
 * Holds the verification vendors of one ad together with its position in the pod.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.OpenMeasurementVendor2
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition

data class OpenMeasurementAsset(
    val vendors: List<OpenMeasurementVendor2>,
    val podPosition: PodPosition
)

package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.VerificationVendor
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition

/**
 * Vendors and pod position for one ad, used to set up measurement.
 */
data class OpenMeasurementAsset(
    val vendors: List<VerificationVendor>,
    val podPosition: PodPosition
)

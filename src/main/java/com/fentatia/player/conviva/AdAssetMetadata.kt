/*
 * Holds one inserted ad asset's stream URL, whole-second duration, insertion type, pod position
 * and creative fields.
 */
package com.fentatia.player.conviva

import com.fentatia.player.ads.InsertionType
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition

data class AdAssetMetadata(
    val streamUrl: String,
    val durationInSeconds: Long,
    val adInsertionType: String,
    val podPosition: PodPosition,
    val creativeId: String,
    val creativeSubClass: String,
    val interstitialType: InsertionType
)

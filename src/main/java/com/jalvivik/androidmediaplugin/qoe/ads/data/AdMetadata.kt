/*
 * Groups three required nested values and an Int playhead position; AdMetadataJsonAdapter handles
 * its JSON.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdMetadata(
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adPlayheadPosition: Int
)

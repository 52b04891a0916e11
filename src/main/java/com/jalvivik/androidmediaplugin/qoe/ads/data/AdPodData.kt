/*
 * Holds an ad pod's planned length and slot count, both defaulting to 0, and has a Moshi-generated
 * adapter.
 */
package com.jalvivik.androidmediaplugin.qoe.ads.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPodData(
    val plannedLength: Int = 0,
    val plannedSlotCount: Int = 0
)

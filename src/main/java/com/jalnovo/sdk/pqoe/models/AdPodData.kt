/*
 * Pod's planned length and slot count; Moshi serializes it through AdPodDataJsonAdapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPodData(
    val plannedLength: Int,
    val plannedSlotCount: Int
)

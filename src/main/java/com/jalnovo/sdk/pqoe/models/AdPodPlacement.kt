/*
 * Pod position and an optional midroll index; Moshi serializes it through
 * AdPodPlacementJsonAdapter.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdPodPlacement(
    val midrollIndex: Int?,
    val podPosition: PodPosition
)

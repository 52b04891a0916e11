package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * Stores ad metadata.
 */
@JsonClass(generateAdapter = true)
data class AdMetadata(
        val adPlayheadPosition: Int,
        val adPodData: AdPodData,
        val adPodPlacement: AdPodPlacement,
        val adSlotData: AdSlotData
)

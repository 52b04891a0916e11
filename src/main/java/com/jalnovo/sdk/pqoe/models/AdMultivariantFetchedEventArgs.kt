package com.jalnovo.sdk.pqoe.models

/**
 * Data passed to the adMultivariantFetched event handler.
 */
data class AdMultivariantFetchedEventArgs(
        val adPodData: AdPodData,
        val adPodPlacement: AdPodPlacement,
        val adSlotData: AdSlotData,
        val serverRequest: ServerRequest
)

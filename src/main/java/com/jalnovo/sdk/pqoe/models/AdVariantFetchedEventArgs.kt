package com.jalnovo.sdk.pqoe.models

/**
 * A variant playlist of an ad was fetched: the ad's place in its pod and slot, the renditions
 * chosen and the request that fetched it.
 */
data class AdVariantFetchedEventArgs(
    val adAudioData: AdAudioData?,
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val mediaSegmentType: MediaSegmentType,
    val serverRequest: ServerRequest,
)

/*
 * Payload for started ad playback: required pod, slot and placement; nullable media tracks and
 * insertion-type override.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPlaybackStartedEventArgs(
    val adAudioData: AdAudioData?,
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val adInsertionTypeOverride: AdInsertionType?
)

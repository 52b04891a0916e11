/*
 * Event payload for ended ad playback: required pod, slot, placement and cause; nullable media,
 * error and insertion-type override.
 */
package com.jalnovo.sdk.pqoe.models

data class AdPlaybackEndedEventArgs(
    val adAudioData: AdAudioData?,
    val adErrorData: AdErrorData?,
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData?,
    val adVideoData: AdVideoData?,
    val cause: PlaybackEndedCause,
    val adInsertionTypeOverride: AdInsertionType?
)

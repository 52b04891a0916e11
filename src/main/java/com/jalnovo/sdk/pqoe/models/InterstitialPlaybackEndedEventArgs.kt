/*
 * Payload for an interstitial's end: the cause, optional error data and id, placement, planned
 * length and the playhead reached.
 */
package com.jalnovo.sdk.pqoe.models

data class InterstitialPlaybackEndedEventArgs(
    val cause: PlaybackEndedCause,
    val errorData: AdErrorData?,
    val interstitialId: String?,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val interstitialType: InterstitialType
)

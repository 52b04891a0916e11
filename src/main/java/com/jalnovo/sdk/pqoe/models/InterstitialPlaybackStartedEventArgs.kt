/*
 * Payload for an interstitial's start, with the same fields as the ended payload but without cause
 * or error data.
 */
package com.jalnovo.sdk.pqoe.models

data class InterstitialPlaybackStartedEventArgs(
    val interstitialId: String?,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val interstitialType: InterstitialType
)

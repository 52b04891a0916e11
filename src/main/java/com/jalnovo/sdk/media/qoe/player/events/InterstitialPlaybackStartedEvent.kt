/*
 * Records the start of an interstitial: its type, placement, id, planned length and playhead.
 */
package com.jalnovo.sdk.media.qoe.player.events

import com.jalnovo.sdk.media.qoe.InterstitialPlacement
import com.jalnovo.sdk.media.qoe.InterstitialType

data class InterstitialPlaybackStartedEvent(
    val interstitialType: InterstitialType,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialId: String,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int
)

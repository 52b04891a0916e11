/*
 * Records how an interstitial ended: its type, placement, id, planned length and playhead, plus
 * the end cause. errorData may be null.
 */
package com.jalnovo.sdk.media.qoe.player.events

import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalnovo.sdk.media.qoe.InterstitialEndedCause
import com.jalnovo.sdk.media.qoe.InterstitialPlacement
import com.jalnovo.sdk.media.qoe.InterstitialType

data class InterstitialPlaybackEndedEvent(
    val interstitialType: InterstitialType,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialId: String,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val cause: InterstitialEndedCause,
    val errorData: AdErrorData?
)

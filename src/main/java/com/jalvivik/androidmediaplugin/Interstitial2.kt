/*
 * Describes one interstitial break: its start and optional end and resolve positions in
 * milliseconds, how its ads are inserted, and the URI for its asset list.
 */
package com.jalvivik.androidmediaplugin

import android.net.Uri
import com.jalvivik.androidmediaplugin.data.BreakPosition
import com.jalvivik.androidmediaplugin.data.InterstitialLivePayload2
import com.jalvivik.androidmediaplugin.data.SeekableState2
import com.jalvivik.androidmediaplugin.playio.AdInsertionBehavior

/**
 * Six fields are non-null and six nullable; as a data class, equality covers all twelve, so two
 * interstitials with identical fields match the same entry in AdManager.interstitialMap.
 */
data class Interstitial2(
    val id: String,
    val type: BreakPosition,
    val insertionMethod: AdInsertionBehavior,
    val assetList: Uri,
    val startPositionMs: Long,
    val endPositionMs: Long?,
    val resolvePositionMs: Long?,
    val plannedDurationMs: Long?,
    val midrollIndex: Int?,
    val livePayload: InterstitialLivePayload2?,
    val order: Int,
    val seekableState: SeekableState2?
) {
    /**
     * Prints under the name Interstitial rather than Interstitial2, in constructor order.
     */
    override fun toString(): String =
        "Interstitial(id=" + id + ", type=" + type + ", insertionMethod=" + insertionMethod +
            ", assetList=" + assetList + ", startPositionMs=" + startPositionMs +
            ", endPositionMs=" + endPositionMs + ", resolvePositionMs=" + resolvePositionMs +
            ", plannedDurationMs=" + plannedDurationMs + ", midrollIndex=" + midrollIndex +
            ", livePayload=" + livePayload + ", order=" + order +
            ", seekableState=" + seekableState + ")"
}

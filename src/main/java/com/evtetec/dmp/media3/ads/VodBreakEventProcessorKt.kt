@file:JvmName("VodBreakEventProcessorKt")

package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession

/**
 * Every session maps to a skippable point break, with the subtype taken from its first asset.
 */
internal fun SgaiInterstitialSession.toBreakInfo(): BreakInfo {
    return BreakInfo(
        id = id,
        type = BreakType.Point,
        subtype = resolveBreakContentSubtype(assetSessions?.firstOrNull()?.asset),
        positionMs = interstitial.startPositionMs,
        durationMs = interstitial.plannedDurationMs ?: totalDurationMs,
        skippable = true,
        podPosition = interstitial.getPodPosition()
    )
}

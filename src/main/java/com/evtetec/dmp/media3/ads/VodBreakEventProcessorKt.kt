@file:JvmName("VodBreakEventProcessorKt")

package com.evtetec.dmp.media3.ads

import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession

/**
 * Every session maps to a point break, with the subtype taken from its first asset; it has an end when its
 * interstitial has one.
 */
internal fun SgaiInterstitialSession.toBreakInfo(): BreakInfo {
    return BreakInfo(
        id = id,
        type = BreakType.Point,
        subType = resolveBreakContentSubtype(assetSessions?.firstOrNull()?.asset),
        startPosition = interstitial.startPositionMs,
        duration = interstitial.plannedDurationMs ?: totalDurationMs,
        hasEnd = interstitial.endPositionMs != null,
        podPosition = interstitial.getPodPosition()
    )
}

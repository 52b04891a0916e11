/*
 * Builds ad pod metadata for an interstitial session from its asset sessions, or takes it from a
 * fetched event when one is given. Only assets flagged as available count toward duration and slot
 * totals. A session with no asset sessions yields zero or false instead of failing.
 */
package com.fentatia.player.ads

import com.jalvivik.androidmediaplugin.AssetSession2
import com.jalvivik.androidmediaplugin.Interstitial2
import com.jalvivik.androidmediaplugin.InterstitialSession2
import com.jalvivik.androidmediaplugin.data.BreakPosition
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.PodPosition
import com.jalvivik.androidmediaplugin.qoe.ads.events.AdPodFetchedEvent

/**
 * With no event, or an event without pod data, totals come from available assets only: durations
 * 15000 and 30000 plus one unavailable asset give plannedLength 45000 and plannedSlotCount 2.
 */
public fun InterstitialSession2.getAdPodData(event: AdPodFetchedEvent? = null): AdPodData {
    return event?.adPodData ?:
    AdPodData(
        plannedLength = assetSessions?.filter { it.asset.isAvailableAsset }
            ?.sumOf { it.asset.durationMs }
            ?.toInt() ?: 0,
        plannedSlotCount = assetSessions?.filter { it.asset.isAvailableAsset }?.size ?: 0,
    )
}

public fun InterstitialSession2.getAdPodPlacement(adPodFetchedEvent: AdPodFetchedEvent? = null): AdPodPlacement =
    adPodFetchedEvent?.adPodPlacement ?:
    AdPodPlacement(interstitial.getPodPosition(), interstitial.midrollIndex)

/**
 * Matches on the asset's own index, not on list position, and returns null when nothing matches.
 */
public fun InterstitialSession2.getAssetSession(index: Int): AssetSession2? =
    this.assetSessions?.find { it.asset.index == index }

public fun InterstitialSession2.getPodDurationMs(): Long =
    this.assetSessions?.sumOf {   // Sum duration of available assets
        if (it.asset.isAvailableAsset) it.asset.durationMs else 0L
    } ?: 0L

internal fun Interstitial2.getPodPosition(): PodPosition {
    return when (this.type) {
        BreakPosition.Preroll -> PodPosition.preroll
        BreakPosition.Postroll -> PodPosition.postroll
        BreakPosition.Midroll -> PodPosition.midroll
        else -> PodPosition.preroll
    }
}

/*
 * Returns whether any asset session after the given index holds an unskippable asset.
 */
internal fun InterstitialSession2.hasUnskippableAssetAfterCurrentAssetSession(
    currentAssetSessionIndex: Int,
): Boolean {
    val assetSessions = assetSessions ?: return false
    // Walks by list position, so the range is empty and the result false when the index is the
    // last one or beyond it.
    for (nextAsset in currentAssetSessionIndex + 1..assetSessions.lastIndex) {
        if (assetSessions[nextAsset].asset.isUnskippable) {
            return true
        }
    }
    return false
}

/*
 * Defines a closed set of immutable event values carrying ad group and ad indices, resume
 * positions in milliseconds, asset session lists, an error or an interstitial session; the types
 * hold data only, with no behavior.
 */
package com.evtetec.dmp.internal.sgai

import com.evtetec.dmp.BreakContentVisualInfo
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.InterstitialSession

/**
 * Being sealed, all implementations are declared here, so a when over SgaiEvent can be exhaustive
 * without an else branch.
 */
sealed interface SgaiEvent {
    data class BreakSkipEvent(val adGroupIndex: Int) : SgaiEvent
    data class BreakAssetsReadyEvent(val assetSessionList: List<AssetSession>) : SgaiEvent
    data class BreakAssetFetchErrorEvent(val resumePositionMs: Long) : SgaiEvent
    data class InsertionAssetsReadyEvent(val assetSessionList: List<AssetSession>) : SgaiEvent
    data class BreakCompletedEvent(val resumePositionMs: Long) : SgaiEvent
    data class InsertionEndedEvent(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SgaiEvent
    data class InsertionCancelEvent(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SgaiEvent
    data class InsertionFailedEvent(val error: AdError) : SgaiEvent
    /**
     * visuals defaults to null, so callers may omit it; null stays distinct from an empty list.
     */
    data class InsertionPlayEvent(
        val insertionType: InsertionType,
        val adGroupIndex: Int,
        val adIndexInAdGroup: Int,
        val visuals: List<BreakContentVisualInfo>? = null
    ) : SgaiEvent

    data class InsertionSkipEvent(val adGroupIndex: Int, val adIndexInAdGroup: Int) : SgaiEvent
    data class InsertionAssetFetchErrorEvent(val resumePositionMs: Long) : SgaiEvent
    data class AllInsertionsCompletedEvent(val adGroupIndex: Int) : SgaiEvent
    data class InterstitialSessionChangedEvent(val interstitialSession: InterstitialSession?) : SgaiEvent
    data class LiveBreakStartedEvent(val adGroupIndex: Int) : SgaiEvent
    /**
     * A data object has no fields, so there is one shared instance.
     */
    data object InsertionTimeoutEvent : SgaiEvent
    data class LiveBreakExcessiveAdBufferTimeoutEvent(val adGroupIndex: Int) : SgaiEvent
    data object LiveBreakSeekWithSkip : SgaiEvent
}

/*
 * Tracks ad breaks in on-demand playback from the server-guided interstitial sessions that arrive
 * on a flow, and turns playback of each break's items into break-sequence events. Each arriving
 * session is kept in a list and registered as break info. When a break starts, the session is
 * matched by ad group index to build the break state, and the break's duration is updated. As each
 * item begins or ends, a sequence-started event goes out on entry into ads and a sequence-ended
 * event on leaving them. Ending relies on the sequence info that starting stores in
 * currentBreakState.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSequenceInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.InterstitialSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * Drives the base processor's break hooks using the SGAI sessions collected from
 * interstitialSessionFlow.
 */
class VodBreakEventProcessor(
    player: Player,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
    interstitialSessionFlow: Flow<InterstitialSession>,
    delayMs: Long
) : BreakEventProcessor(player, sessionScope, events, delayMs) {
    /**
     * Filled in arrival order by the collector below, searched by ad group index and emptied in
     * onRelease.
     */
    private val interstitialSessions: MutableList<SgaiInterstitialSession> = mutableListOf()

    init {
        sessionScope.launch {
            // Sessions of any other InterstitialSession type are dropped, so they never become
            // breaks.
            interstitialSessionFlow.filterIsInstance<SgaiInterstitialSession>().collect { interstitialSession ->
                interstitialSessions.add(interstitialSession)
                logcat(LogPriority.DEBUG) { interstitialSession.toString() }
                addOrUpdateBreakInfo(interstitialSession.toBreakInfo())
            }
        }
    }

    override fun onRelease() {
        interstitialSessions.clear()
    }

    override fun onBreakStarted() {
    }

    override fun resolveAssetForAdIndex(adIndexInAdGroup: Int, breakState: BreakState): Asset? {
        // Falls back to the session with the break's group index when the break state has no asset
        // for this index, and stores those asset sessions in the current break state.
        return breakState.assetForIndex(adIndexInAdGroup) ?: run {
            val assetSessions = getInterstitialSession(breakState.index)?.assetSessions
            currentBreakState = breakState.copy(assetSessions = assetSessions)
            // This yields null when no session matches the group or the index is past the end of
            // its asset list.
            assetSessions?.getOrNull(adIndexInAdGroup)?.asset
        }
    }

    override fun onBeforeBreakContentStarted(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo,
        previousBreakContentInfo: BreakContentInfo?
    ) {
        // A null previous item, as at the first item of a break, counts as not an ad.
        val isCurrentAd = previousBreakContentInfo?.isAd() == true
        val isStartingAd = breakContentInfo.isAd()
        val isStartingContentPromo = breakContentInfo.isContentPromo()

        // Only a move from a non-ad into an ad starts a sequence. For example, promo then ad
        // starts one, while ad then ad does not.
        if (!isCurrentAd && isStartingAd) {
            breakContentSequenceStarted(breakState)
        }

        // Break progress is only scheduled for ads and content promos.
        if (isStartingAd || isStartingContentPromo) {
            breakProgressDelegate.scheduleBreakProgressEvent(
                { currentBreakState },
                { breakState, progressMs ->
                    currentBreakState = breakState.copy(lastPlayHeadPositionMs = progressMs)
                }
            )
        }

        // Leaving ads for a non-ad item ends the sequence, unless onBreakContentEnded already
        // ended it at the last ad.
        if (isCurrentAd && !isStartingAd) {
            if (!breakState.breakContentSequenceEnded) {
                breakContentSequenceEnded()
            }
        }
    }

    override fun onBreakContentEnded(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo
    ) {
        // When the last index is unknown this is false. For example, with a last index of 2, only
        // the item at index 2 ends the sequence here.
        val isLastAdInGroup = breakState.lastAdIndexInAdGroup?.let { lastIndexInGroup ->
            breakContentInfo.index == lastIndexInGroup
        } ?: false

        if (!breakState.breakContentSequenceEnded && isLastAdInGroup) {
            breakContentSequenceEnded()
        }
    }

    private fun breakContentSequenceStarted(breakState: BreakState) {
        logcat(LogPriority.DEBUG) { "breakContentSequenceStarted" }
        // The sequence has an end only when the break state knows its duration.
        val breakContentSequenceInfo = BreakContentSequenceInfo(
            type = BreakContentType.AdServiceContent,
            contextStartPosition = breakState.completedAssetsTimeMs,
            duration = breakState.breakContentSequenceDuration,
            hasEnd = breakState.breakContentSequenceDuration != null
        )

        currentBreakState = breakState.copy(breakContentSequenceInfo = breakContentSequenceInfo)
        events.tryEmit(PlaybackSessionEvent.BreakContentSequenceStartedEvent(breakContentSequenceInfo))
    }

    private fun breakContentSequenceEnded() {
        logcat(LogPriority.DEBUG) { "breakContentSequenceEnded" }
        val breakContentSequenceInfo = currentBreakState?.breakContentSequenceInfo
        // Ending without stored start info only logs an error. The state stays unchanged and no
        // event is emitted.
        if (breakContentSequenceInfo != null) {
            currentBreakState = currentBreakState?.copy(breakContentSequenceEnded = true)
            breakProgressDelegate.stop()
            events.tryEmit(PlaybackSessionEvent.BreakContentSequenceEndedEvent(breakContentSequenceInfo))
        } else {
            logcat(
                LogPriority.ERROR
            ) { "breakContentSequenceEnded called but missing breakContentSequenceInfo " }
        }
    }

    /**
     * If several sessions share a group index, the earliest added one wins.
     */
    private fun getInterstitialSession(adGroupIndex: Int): SgaiInterstitialSession? =
        interstitialSessions.firstOrNull { interstitialSession ->
            interstitialSession.groupIndex == adGroupIndex
        }

    private fun BreakContentInfo.isAd(): Boolean = type == BreakContentType.AdServiceContent

    private fun BreakContentInfo.isContentPromo(): Boolean = subtype == BreakContentSubtype.ContentPromo

    override fun initBreakState(adGroupIndex: Int): BreakState? {
        // A break state is only built for a session that matches this group and has an id.
        // Otherwise this returns null.
        val interstitialSession: SgaiInterstitialSession = getInterstitialSession(adGroupIndex) ?: return null

        val subBreakId = interstitialSession.id ?: return null
        val duration = interstitialSession.totalDurationMs
        val assetSessions = interstitialSession.assetSessions

        // Update the known break with the session's total duration
        breaks
            .firstOrNull { breakInfo -> breakInfo.id == subBreakId }
            ?.copy(duration = duration)
            ?.also { breakInfo -> addOrUpdateBreakInfo(breakInfo) }
            ?.let { updatedBreakInfo ->
                return BreakState(adGroupIndex, assetSessions, breakInfo = updatedBreakInfo)
            }
            ?: logcat(LogPriority.ERROR) { "breakStarted failed to locate BreakInfo data for id=$subBreakId" }

        return null
    }
}

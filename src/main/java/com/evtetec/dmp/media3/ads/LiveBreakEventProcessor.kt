/*
 * Tracks live server-guided ad breaks for a Media3 player. It collects SGAI break sessions from a
 * flow, keeps them in a list looked up by group index, and mirrors each one as a BreakInfo in the
 * base processor. Sessions with a negative end position are removed and skipped; all others are
 * added or replaced, and if they match the active break they refresh its skipped-at-start duration
 * and asset timeline. When a break begins, initBreakState builds the BreakState from the stored
 * session. Before the first content starts, the gap between the break start and the insertion
 * opportunity is recorded as passthrough time.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.BreakType
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.data.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

internal class LiveBreakEventProcessor(
    player: Player,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
    breakSessionFlow: Flow<BreakSession>,
    delayMs: Long
) : BreakEventProcessor(player, sessionScope, events, delayMs) {
    /**
     * Filled only by the collector in init and emptied in onRelease; lookups match on groupIndex
     * and take the first hit.
     */
    private val breakSessions = mutableListOf<SgaiBreakSession>()

    init {
        sessionScope.launch {
            breakSessionFlow.filterIsInstance<SgaiBreakSession>()
                .collect { breakSession: SgaiBreakSession ->
                    val endTimeMs = breakSession.breakData.endPositionMs
                    // Only the sign of a known end matters here: a null end (open-ended live
                    // break) and a non-negative end take the same add-or-replace path, while for
                    // example endPositionMs = -1 drops the break.
                    when {
                        endTimeMs == null -> {
                            breakSessions.addOrReplace(breakSession)
                            addOrUpdateBreakInfo(breakSession.toBreakInfo())
                            maybeUpdateCurrentBreakState(breakSession)
                        }

                        // A negative end position means the break is dropped and skipped.
                        endTimeMs < 0L -> {
                            breakSessions.removeBreakSession(breakSession)
                            removeBreakInfo(breakSession.toBreakInfo())
                            breakSession.skipBreak()
                        }

                        else -> {
                            breakSessions.addOrReplace(breakSession)
                            addOrUpdateBreakInfo(breakSession.toBreakInfo())
                            maybeUpdateCurrentBreakState(breakSession)
                        }
                    }
                }
        }
    }

    /**
     * Acts only while a break is active and its BreakInfo id equals this session's id. Changed
     * fields are applied by copying a local value, and currentBreakState is written once at the
     * end.
     */
    private fun maybeUpdateCurrentBreakState(breakSession: SgaiBreakSession) {
        var updatedBreakState = currentBreakState
        if (updatedBreakState == null || breakSession.id != updatedBreakState.breakInfo.id) {
            return
        }

        val newSkippedAtStartDuration = breakSession.durationOfAssetsSkippedAtStart
        val newTimeline = breakSession.assetSessions

        if (newSkippedAtStartDuration != updatedBreakState.skippedDurationAtStartMs) {
            val previousSkippedAtStartDuration = updatedBreakState.skippedDurationAtStartMs
            logcat {
                "maybeUpdateCurrentBreakState: updating skippedDurationAtStartMs from " +
                        "$previousSkippedAtStartDuration to $newSkippedAtStartDuration"
            }
            updatedBreakState = updatedBreakState.copy(
                skippedDurationAtStartMs = newSkippedAtStartDuration
            )
        }

        // A null timeline from the session never clears the asset sessions already on the state.
        if (newTimeline != null && newTimeline != updatedBreakState.assetSessions) {
            logcat { "maybeUpdateCurrentBreakState: updating assetSessions" }
            updatedBreakState = updatedBreakState.copy(assetSessions = newTimeline)
        }

        currentBreakState = updatedBreakState
    }

    /**
     * The progress schedule reads currentBreakState through the lambda, and each tick stores a
     * copy carrying the reported play-head position.
     */
    override fun onBreakStarted() {
        breakProgressDelegate.scheduleBreakProgressEvent(
            { currentBreakState }
        ) { breakState, progressMs ->
            currentBreakState = breakState.copy(lastPlayHeadPositionMs = progressMs)
        }
    }

    /**
     * Returns null when no session has this group index, when the session has no id, or when
     * breaks holds no BreakInfo with that id; only the last case logs an error.
     */
    override fun initBreakState(adGroupIndex: Int): BreakState? {
        val breakSession = getBreakSession(adGroupIndex) ?: return null
        val breakId = breakSession.id ?: return null
        val durationMs = breakSession.breakData.durationMs
        val timeline = breakSession.assetSessions
        // The stored BreakInfo is refreshed with the session's current duration, because a live
        // break's length can change after it was first announced.
        val breakInfo = breaks.firstOrNull { info -> info.id == breakId }?.copy(duration = durationMs)

        if (breakInfo == null) {
            logcat(LogPriority.ERROR) { "breakStarted failed to locate BreakInfo data for id=$breakId" }
            return null
        }

        addOrUpdateBreakInfo(breakInfo)

        val skippedAtStartDuration: Long = breakSession.durationOfAssetsSkippedAtStart

        return BreakState(
            index = adGroupIndex,
            breakInfo = breakInfo,
            assetSessions = timeline,
            skippedDurationAtStartMs = skippedAtStartDuration
        )
    }

    override fun onBeforeBreakContentStarted(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo,
        previousBreakContentInfo: BreakContentInfo?
    ) {
        maybeSetPassthroughTimeForFirstAsset(breakState)
    }

    // For live breaks, some of the assets may be in the past. In that case, the player passes through
    // them. The passthrough duration is noted on the break state.
    private fun maybeSetPassthroughTimeForFirstAsset(breakState: BreakState) {
        // Passthrough is only possible before the first content, which is when no content info has
        // been set yet.
        if (breakState.currentBreakContentInfo == null) {
            // If this is the first break content, we may have passthrough content before it.
            val breakSession = getBreakSession(breakState.index) ?: return
            val insertionOpportunity = breakSession.insertionOpportunity ?: return
            // Example: a break starting at 60000 ms with an insertion opportunity at 75000 ms
            // gives 15000 ms of passthrough; a zero or negative gap stores nothing.
            val durationBeforeFirstContent =
                insertionOpportunity.startPositionMs - breakSession.breakData.startPositionMs
            if (durationBeforeFirstContent > 0L) {
                logcat {
                    "Live break has passthrough content of duration $durationBeforeFirstContent " +
                            "ms before the first insertion."
                }
                // Built from the passed breakState, not from the current currentBreakState.
                currentBreakState = breakState.copy(passthroughDurationMs = durationBeforeFirstContent)
            }
        }
    }

    override fun onBreakContentEnded(
        breakState: BreakState,
        breakContentInfo: BreakContentInfo
    ) {
        // Nothing to do for live breaks here.
    }

    /**
     * After this, getBreakSession finds nothing, so initBreakState returns null for every index.
     */
    override fun onRelease() {
        breakSessions.clear()
    }

    override fun resolveAssetForAdIndex(adIndexInAdGroup: Int, breakState: BreakState): Asset? {
        // If the state has no asset at this index, the asset sessions are reloaded from the stored
        // session and written to currentBreakState, even when they are null. The method then
        // returns the asset at that index, or null when the index is out of range.
        return breakState.assetForIndex(adIndexInAdGroup) ?: run {
            // If the break state is missing asset information, attempt to resolve the break content from the
            // stored break session.
            val updatedAssetSessions = getBreakSession(breakState.index)?.assetSessions

            currentBreakState = breakState.copy(assetSessions = updatedAssetSessions)

            updatedAssetSessions?.getOrNull(adIndexInAdGroup)?.asset
        }
    }

    private fun getBreakSession(adGroupIndex: Int): SgaiBreakSession? = breakSessions.firstOrNull { breakSession ->
        breakSession.groupIndex == adGroupIndex
    }
}

/**
 * hasEnd is true for any non-null end, including negative ones. The pod position falls back to
 * MID_ROLL when there is no insertion opportunity.
 */
internal fun SgaiBreakSession.toBreakInfo() = BreakInfo(
    id = breakData.id,
    type = BreakType.Range,
    subType = breakData.contentType.toSubType(),
    startPosition = breakData.startPositionMs,
    duration = breakData.durationMs,
    hasEnd = breakData.endPositionMs != null,
    podPosition = insertionOpportunity?.run { getPodPosition() } ?: PodPosition.MID_ROLL
)

/**
 * DynamicAds maps to VideoCreative, and any content type not listed maps to Unknown.
 */
private fun ContentType.toSubType() = when (this) {
    ContentType.PassthroughAds -> BreakContentSubtype.PassthroughAds
    ContentType.PassthroughContent -> BreakContentSubtype.PassthroughContent
    ContentType.Slate -> BreakContentSubtype.Slate
    ContentType.DynamicAds -> BreakContentSubtype.VideoCreative
    else -> BreakContentSubtype.Unknown
}

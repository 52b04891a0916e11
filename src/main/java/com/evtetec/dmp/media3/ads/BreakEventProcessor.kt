/*
 * Turns the player's ad-break callbacks into PlaybackSessionEvent emissions on a shared flow. A
 * subclass decides how to build a BreakState for an ad group and how to map an ad index to an
 * Asset. The base class holds the current BreakState, turns assets into BreakContentInfo and calls
 * the subclass hooks around each content start and end. The expected order is breakStarted, then
 * breakContentStarted/breakContentEnded pairs, then breakEnded, which clears the state; content or
 * end calls made with no current state are logged and dropped. A separate synchronized list of
 * BreakInfo is kept, and each add or remove emits BreaksChangedEvent.
 */
package com.evtetec.dmp.media3.ads

import androidx.media3.common.Player
import com.evtetec.dmp.BreakContentInfo
import com.evtetec.dmp.BreakContentSequenceInfo
import com.evtetec.dmp.BreakContentSubtype
import com.evtetec.dmp.BreakContentType
import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.OpenMeasurementAsset
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.media3.isPlayingInsertion
import com.evtetec.dmp.media3.mediaAvailabilityInfo
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.isAd
import com.evtetec.dmp.sgai.amp.isBrandBumper
import com.evtetec.dmp.sgai.amp.isContentPromo
import com.evtetec.dmp.sgai.amp.isNoahCard
import com.evtetec.dmp.sgai.amp.isSlug
import com.evtetec.dmp.sgai.amp.isTuneInCard
import com.evtetec.dmp.sgai.model.CREATIVE_SUBTYPE_INSTREAM_DXC
import logcat.LogPriority
import logcat.logcat
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

abstract class BreakEventProcessor(
    private val player: Player,
    sessionScope: CoroutineScope,
    val events: MutableSharedFlow<PlaybackSessionEvent>,
    delayMs: Long,
) {
    /**
     * Progress reporting for the active break; it is stopped by both breakEnded and release.
     */
    internal val breakProgressDelegate = DmpBreakProgressDelegate(
        player,
        sessionScope,
        events,
        delayMs,
    )
    /**
     * Null outside a break. breakStarted sets it, each breakContentStarted swaps in a new
     * immutable copy, and breakEnded or release clears it.
     */
    internal var currentBreakState: BreakState? = null

    /**
     * Single calls on this list are synchronized, but iterating over it from several threads still
     * needs a lock on the list itself.
     */
    val breaks: MutableList<BreakInfo> = Collections.synchronizedList(mutableListOf())

    /**
     * Resolves the [Asset] for a given ad index within an ad group's current [BreakState].
     */
    internal abstract fun resolveAssetForAdIndex(adIndexInAdGroup: Int, breakState: BreakState): Asset?

    /**
     * Creates a [BreakState] for the given ad group index, or returns null if
     * it cannot be initialized yet.
     */
    internal abstract fun initBreakState(adGroupIndex: Int): BreakState?

    /** Called when a break has started (after CORE 'breakStarted' has been emitted). */
    abstract fun onBreakStarted()

    /** Called before CORE BreakContentStartedEvent has been emitted */
    internal abstract fun onBeforeBreakContentStarted(breakState: BreakState, breakContentInfo: BreakContentInfo, previousBreakContentInfo: BreakContentInfo?)

    /** Called when a break content has ended */
    internal abstract fun onBreakContentEnded(breakState: BreakState, breakContentInfo: BreakContentInfo)

    /** Releases any Media3 implementation specific state/resources */
    abstract fun onRelease()

    fun addOrUpdateBreakInfo(breakInfo: BreakInfo) {
        logcat(LogPriority.DEBUG) { "addOrUpdateBreakInfo $breakInfo" }
        breaks.addOrReplace(breakInfo)
        // tryEmit does not suspend, so whether this event is kept depends on the flow's buffer and
        // collectors.
        events.tryEmit(PlaybackSessionEvent.BreaksChangedEvent)
    }

    fun breakContentEnded(adIndexInAdGroup: Int) {
        logcat(LogPriority.DEBUG) { "breakContentEnded $adIndexInAdGroup" }

        val currentState = currentBreakState
        if (currentState == null) {
            logcat(LogPriority.ERROR) {
                "breakContentEnded called but missing current break state"
            }
            return
        }
        // get the info from the break state if and only if is matches the current index.
        val breakContent = currentState.currentBreakContentInfo
            .takeIf { it?.index == adIndexInAdGroup }
            // otherwise map the requested index from the break's assets
            ?: getBreakContentInfo(adIndexInAdGroup, breakState = currentState)
            ?: return

        // The subclass hook runs before the ended event is emitted. The break state is not changed
        // here; the finished content's duration is only added to completedAssetsTimeMs when the
        // next content starts.
        onBreakContentEnded(currentState, breakContent)

        events.tryEmit(PlaybackSessionEvent.BreakContentEndedEvent(breakContent))
    }

    fun breakContentStarted(adIndexInAdGroup: Int) {
        logcat(LogPriority.DEBUG) { "breakContentStarted $adIndexInAdGroup" }
        val currentState = currentBreakState
        if (currentState == null) {
            logcat(LogPriority.ERROR) {
                "breakContentStarted called but missing current break state"
            }
            return
        }

        // If no asset matches the index, the failure is already logged and the state stays
        // unchanged.
        val currentAssetInfo = getBreakContentInfo(adIndexInAdGroup, currentState) ?: return
        // The state change happens first, so the subclass hook and the event both see the state
        // that already holds the new content.
        val breakContentStartedResult = currentState.breakContentStarted(currentAssetInfo)
        this.currentBreakState = breakContentStartedResult.newState

        // allows subclass to update any state based on the new break state
        onBeforeBreakContentStarted(breakContentStartedResult.newState, currentAssetInfo, breakContentStartedResult.previousBreakContentInfo)
        // emit the event after the state above has been updated
        events.tryEmit(PlaybackSessionEvent.BreakContentStartedEvent(currentAssetInfo))
    }

    fun breakEnded() {
        logcat { "breakEnded" }

        val currentState = currentBreakState
        if (currentState == null) {
            logcat(LogPriority.ERROR) {
                "breakEnded called but missing current break state"
            }
            return
        }

        // Progress is stopped before the ended event, so no progress update follows
        // BreakEndedEvent.
        breakProgressDelegate.stop()

        events.tryEmit(
            PlaybackSessionEvent.BreakEndedEvent(
                currentState.breakInfo,
                currentState.lastPlayHeadPositionMs
            )
        )

        // Cleared last so the ended event can still read the break info and playhead. Content
        // calls after this are rejected until the next breakStarted.
        currentBreakState = null
    }

    fun breakStarted(index: Int) {
        logcat { "breakStarted index=$index" }
        // If the subclass cannot build a state yet, nothing is emitted and any previous
        // currentBreakState is kept.
        val breakState = initBreakState(index) ?: return

        // The context playhead is the skipped duration plus the player position while an insertion
        // plays. For example, skipped 5000 with the insertion at 1200 gives 6200; with no
        // insertion playing it gives 5000.
        events.tryEmit(
            PlaybackSessionEvent.BreakStartedEvent(
                breakState.breakInfo,
                contextPlayheadPosition = (
                    breakState.skippedDurationAtStartMs +
                        if (player.isPlayingInsertion) player.currentPosition else 0L
                    ),
            )
        )

        // Set before onBreakStarted so the subclass hook can read the new break state.
        currentBreakState = breakState

        onBreakStarted()
    }

    /**
     * Stops progress, drops all break infos, lets the subclass free its resources, then clears the
     * current break.
     */
    fun release() {
        breakProgressDelegate.stop()
        breaks.clear()
        onRelease()
        currentBreakState = null
    }

    fun removeBreakInfo(breakInfo: BreakInfo) {
        breaks.removeBreakInfo(breakInfo)
        events.tryEmit(PlaybackSessionEvent.BreaksChangedEvent)
    }

    /**
     * Returned by BreakState.breakContentStarted: the content that was current before, and the
     * state that now holds the new content.
     */
    internal data class BreakContentStartedResult(
        val previousBreakContentInfo: BreakContentInfo?,
        val newState: BreakState,
    )

    /**
     * The subclass resolves the asset, which is then converted using the break's pod position. A
     * null result is logged here so that callers can simply return.
     */
    private fun getBreakContentInfo(adIndexInAdGroup: Int, breakState: BreakState): BreakContentInfo? {
        val breakContentInfo = resolveAssetForAdIndex(adIndexInAdGroup, breakState)?.let {
            toBreakContentInfo(
                it,
                breakPodPosition = breakState.breakInfo.podPosition,
                // media availability is only known while an insertion is playing
                mediaAvailabilityProvider = {
                    if (player.isPlayingInsertion) player.mediaAvailabilityInfo() else null
                },
            )
        }
        if (breakContentInfo == null) {
            logcat(LogPriority.ERROR) {
                "Failed to locate asset for adIndexInAdGroup=$adIndexInAdGroup"
            }
        }
        return breakContentInfo
    }

    /**
     * A missing asset id is replaced by a fixed constant id. Missing visuals and vendors become
     * empty lists, and actions is always empty. The duration is used both for the content and for
     * its measurement asset.
     */
    private fun toBreakContentInfo(
        asset: Asset,
        breakPodPosition: PodPosition,
        mediaAvailabilityProvider: () -> MediaAvailabilityInfo? = { null },
    ): BreakContentInfo = BreakContentInfo(
        id = asset.id ?: "00000000-0000-0000-0000-000000000000",
        type = asset.toBreakContentType(),
        subtype = resolveBreakContentSubtype(asset),
        index = asset.index,
        durationMs = asset.durationMs,
        mediaAvailability = mediaAvailabilityProvider(),
        actions = listOf(),
        playoutRequired = asset.playoutRequired,
        visuals = asset.visuals ?: listOf(),
        clickUrl = asset.clickUrl,
        openMeasurementAsset = OpenMeasurementAsset(
            vendors = asset.openMeasurementVendors ?: listOf(),
            podPosition = breakPodPosition,
            durationMs = asset.durationMs,
        ),
        assetUrl = asset.stream.toString(),
    )

    /**
     * Only brand bumpers and content promos count as auxiliary content; every other asset, slugs
     * and cards included, is AdServiceContent.
     */
    private fun Asset.toBreakContentType(): BreakContentType = if (isBrandBumper || isContentPromo) {
        BreakContentType.AuxiliaryContent
    } else {
        BreakContentType.AdServiceContent
    }

    /**
     * An immutable snapshot of one ad group's progress; each update is made through copy and
     * replaces currentBreakState.
     */
    internal data class BreakState(
        val index: Int,
        val assetSessions: List<AssetSession>?,
        val breakInfo: BreakInfo,
        val skippedDurationAtStartMs: Long = 0,
        val completedAssetsTimeMs: Long = 0,
        val lastPlayHeadPositionMs: Long = 0,
        val passthroughDurationMs: Long = 0,
        val currentBreakContentInfo: BreakContentInfo? = null,
        val breakContentSequenceInfo: BreakContentSequenceInfo? = null,
        val breakContentSequenceEnded: Boolean = false,
    ) {
        /**
         * Total duration of the ad assets only. It is null when there are no sessions and 0 when
         * the sessions hold no ads.
         */
        val breakContentSequenceDuration = assetSessions?.filter { it.asset.isAd }?.sumOf { it.asset.durationMs }

        /**
         * Index of the last ad asset in session order, or null if there is none.
         */
        val lastAdIndexInAdGroup = assetSessions?.lastOrNull { it.asset.isAd }?.asset?.index

        /**
         * Returns the asset with the given ad index, if any.
         */
        fun assetForIndex(adIndexInAdGroup: Int): Asset? = assetSessions?.firstOrNull { it.asset.index == adIndexInAdGroup }?.asset

        /**
         * Starting a new content adds the previous content's full duration to the completed time,
         * however much of it played. For example, a completed time of 10000 with a 15000 ms
         * current content gives 25000; the first content adds 0 because no content is current yet.
         */
        fun breakContentStarted(breakContentInfo: BreakContentInfo): BreakContentStartedResult {
            // adjust the completed asset duration to take into account the current asset
            val adjustedCompletedAssetsTimeMs = completedAssetsTimeMs + (currentBreakContentInfo?.durationMs ?: 0)

            val newState = copy(
                completedAssetsTimeMs = adjustedCompletedAssetsTimeMs,
                currentBreakContentInfo = breakContentInfo,
                breakInfo = breakInfo.copy(subType = breakContentInfo.subtype),
            )

            // The old current content is returned so the subclass hook can compare the previous
            // and the new content.
            return BreakContentStartedResult(currentBreakContentInfo, newState)
        }
    }
}

/**
 * The subtype of a break's content: an asset's own subtype, an interactive (DXC) creative, a video
 * creative for any other ad; Unknown for none or other content.
 */
internal fun resolveBreakContentSubtype(asset: Asset?): BreakContentSubtype = when {
    // The checks are tried in order and the first match wins, so an asset that is both a brand
    // bumper and an ad becomes BrandBumper.
    asset == null -> BreakContentSubtype.Unknown
    asset.isBrandBumper -> BreakContentSubtype.BrandBumper
    asset.isContentPromo -> BreakContentSubtype.ContentPromo
    asset.isSlug -> BreakContentSubtype.Slug
    asset.isNoahCard -> BreakContentSubtype.NoahCard
    asset.isTuneInCard -> BreakContentSubtype.TuneInCard
    // This check comes before isAd so that an interactive ad is not reported as VideoCreative;
    // creativeSubClass is compared without regard to case.
    asset.creativeSubClass.equals(CREATIVE_SUBTYPE_INSTREAM_DXC, ignoreCase = true) -> BreakContentSubtype.InstreamDxcCreative
    asset.isAd -> BreakContentSubtype.VideoCreative
    else -> BreakContentSubtype.Unknown
}

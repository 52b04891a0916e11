package com.evtetec.dmp.media3.ads

import android.net.Uri
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AdPlaybackState.NONE
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.source.ads.AdsLoader
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.sgai.util.AdsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

/**
 * class holding the current [AdPlaybackState]
 *
 * @property adPlaybackState current AdPlaybackState, see [AdPlaybackState]. Initialized to [AdPlaybackState.NONE]
 * @property eventListener an instance of [AdsLoader.EventListener] that receives the published adPlaybackState. Nullable, nothing is published while unset.
 * @property player an instance of [Player] to read the current playhead position from. Nullable, a missing player counts as position 0.
 */
class ExoAdPlaybackState(
    private val assetIndexMap: AssetIndexMap,
    scope: CoroutineScope = CoroutineScope(Dispatchers.Main),
) {
    /**
     * replay = 1 with DROP_OLDEST means tryEmit never fails or suspends. A burst of update
     * requests collapses into one pending signal, and the collector publishes only the state
     * current when the debounce fires.
     */
    private val adPlaybackStateUpdateFlow = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var adPlaybackStateUpdateDebounceMs: Long = DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_VOD

    init {
        scope.launch {
            adPlaybackStateUpdateFlow
                .debounce { adPlaybackStateUpdateDebounceMs }
                .collect {
                    AdsLogger.d(message = { "ExoPlaybackState publishAdPlaybackState() ${adPlaybackState.toString()}" })
                    // This reads adPlaybackState when the debounced signal arrives, not when it
                    // was emitted. Several mutations made in a row therefore reach the listener as
                    // one final snapshot.
                    eventListener?.onAdPlaybackState(adPlaybackState)
                }
        }
    }

    var pqoeEventHelper: PqoeEventHelper? = null

    var eventListener: AdsLoader.EventListener? = null
    internal var adPlaybackState: AdPlaybackState = AdPlaybackState.NONE
    var player: Player? = null

    private fun isAfterCurrentPlayhead(startPositionMs: Long): Boolean {
        // The comparison is strict. With no player the position counts as 0, so any positive start
        // time passes.
        return startPositionMs > (player?.currentPosition ?: 0L)
    }

    private fun makeMediaItem(
        insertionAsset: InsertionAsset,
        pqoeEventHelper: PqoeEventHelper?,
    ): MediaItem {
        return MediaItem.Builder()
            .setUri(insertionAsset.uri)
            .setTag(InsertionTag(insertionAsset, pqoeEventHelper))
            .build()
    }

    private fun maybeCleanUpAdResumePosition(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
    ) {
        val adGroup = adPlaybackState.getAdGroup(adGroupIndex)
        // When no playable ad remains in this group after the played one, the shared resume
        // position is cleared. This keeps a stale offset from carrying over to the next ad that
        // plays.
        if (adGroup.getNextAdIndexToPlay(adIndexInAdGroup) == adGroup.count && adPlaybackState.adResumePositionUs != 0L) {
            AdsLogger.d(message = { "ExoPlaybackState cleaning adResumePosition" })
            adPlaybackState = adPlaybackState.withAdResumePositionUs(0L)
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun <T> tryCatch(action: () -> T?): T? {
        // Any Exception is logged at WARN and turned into null, so callers cannot tell a failure
        // from a null result.
        return try {
            action()
        } catch (ex: Exception) {
            logcat(LogPriority.WARN) { ex.stackTraceToString() }
            null
        }
    }

    /**
     * creates and adds a new ad group to the current adPlaybackState at the given [adGroupIndex].
     *
     * @param adGroupIndex the index at which the new ad group is or should be inserted.
     * @param adGroupTimeMS the start time of the new ad group, in milliseconds.
     */
    fun createAdGroupForIndex(
        adGroupIndex: Int,
        adGroupTimeMS: Long,
    ) {
        AdsLogger.d(adGroup = adGroupIndex) { "ExoPlaybackState createAdGroupForIndex(adGroupTimeMS: ${adGroupTimeMS.toHHmmss()})" }
        adPlaybackState = adPlaybackState.withNewAdGroup(adGroupIndex, Util.msToUs(adGroupTimeMS))
        publishAdPlaybackState()
    }

    /**
     * adGroup getter with error handling. returns null on error.
     */
    @Suppress("TooGenericExceptionCaught")
    fun getAdGroup(adGroupIndex: Int): AdPlaybackState.AdGroup? {
        return try {
            adPlaybackState.getAdGroup(adGroupIndex)
        } catch (ex: Exception) {
            logcat(LogPriority.WARN) { ex.stackTraceToString() }
            null
        }
    }

    fun initializeLiveContent() {
        // The trailing placeholder marks content already set up as live, which makes repeated
        // calls no-ops. Otherwise this switches the field to the live debounce value, marks the
        // duration unknown and appends the placeholder.
        if (adPlaybackState.endsWithLivePostrollPlaceHolder()) {
            // NOT calling withContentDurationUs
        } else {
            adPlaybackStateUpdateDebounceMs = DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_LIVE
            withContentDurationUs(C.TIME_UNSET)
            withLivePostrollPlaceholder()
        }
    }

    /**
     * inserts a new live break into the adPlaybackState in the form of a new, skipped ad-group.
     *
     * @param adGroupTimeMS the start time of the new ad group, in milliseconds.
     *
     * @return the index of the new ad-group.
     */
    fun insertNewLiveBreakInsertion(adGroupTimeMS: Long) =
        adPlaybackState.adGroupCount.let { adGroupIndex ->
            adPlaybackState = adPlaybackState.withNewAdGroup(adGroupIndex - 1, Util.msToUs(adGroupTimeMS))
            // The break starts out skipped so nothing plays until assets arrive.
            // setAssetsForLive() calls withResetAdGroup() before it declares the ads.
            adPlaybackState = adPlaybackState.withSkippedAdGroup(adGroupIndex - 1)
            AdsLogger.d(adGroup = adGroupIndex - 1) { "ExoPlaybackState insertNewLiveBreakInsertion(adGroupTimeMS: ${adGroupTimeMS.toHHmmss()}), adGroupCount: ${adPlaybackState.adGroupCount}" }
            publishAdPlaybackState()
            adGroupIndex - 1
        }

    private fun typeOf(
        adGroupIndex: Int,
        adIndexInAdGroup: Int,
    ) = assetIndexMap.getType(adGroupIndex, adIndexInAdGroup)?.name

    /**
     * marks an ad on a given ad group and index as failed to load.
     *
     * @param adGroupIndex the index of the ad group of the failed ad.
     * @param adIndexInAdGroup the index of the failed ad in the ad group.
     */
    @Suppress("TooGenericExceptionCaught")
    fun insertionError(adGroupIndex: Int, adIndexInAdGroup: Int) {
        AdsLogger.w(adGroupIndex, adIndexInAdGroup) { "ExoAdPlaybackState insertionError() [${typeOf(adGroupIndex, adIndexInAdGroup)}]" }
        try {
            // withAdLoadError() can throw IllegalArgumentException for indexes it rejects. That is
            // logged here and the state is left unchanged.
            adPlaybackState = adPlaybackState.withAdLoadError(adGroupIndex, adIndexInAdGroup)
            publishAdPlaybackState()
        } catch (e: IllegalArgumentException) {
            AdsLogger.e(e, adGroupIndex, adIndexInAdGroup) { "Exception during adPlaybackState.withAdLoadError() [${typeOf(adGroupIndex, adIndexInAdGroup)}]" }
        }
    }

    /**
     * notifies the adPlaybackState that an insertion has been played on a given ad group and insertion index.
     *
     * @param adGroupIndex the index of the ad group that played the insertion.
     * @param adIndexInAdGroup the index of the played insertion inside the insertion group.
     */
    @Suppress("TooGenericExceptionCaught")
    fun onInsertionPlayed(adGroupIndex: Int, adIndexInAdGroup: Int) {
        AdsLogger.v(adGroupIndex, adIndexInAdGroup) { "ExoAdPlaybackState onInsertionPlayed() [${typeOf(adGroupIndex, adIndexInAdGroup)}]" }
        try {
            // If withPlayedAd() throws, the resume position cleanup and the publish are both
            // skipped.
            adPlaybackState = adPlaybackState.withPlayedAd(adGroupIndex, adIndexInAdGroup)
            maybeCleanUpAdResumePosition(adGroupIndex, adIndexInAdGroup)
            publishAdPlaybackState()
        } catch (e: IllegalArgumentException) {
            AdsLogger.e(e, adGroupIndex, adIndexInAdGroup) { "Exception during adPlaybackState.withPlayedAd() [${typeOf(adGroupIndex, adIndexInAdGroup)}]" }
        }
    }

    /**
     * requests a debounced publish of the current adPlaybackState to the event listener.
     */
    fun publishAdPlaybackState() {
        adPlaybackStateUpdateFlow.tryEmit(Unit)
    }

    /**
     * immediate publish bypassing debounce mechanism.
     */
    fun publishAdPlaybackStateImmediate() {
        com.evtetec.dmp.sgai.util.AdsLogger.d(message = { "ExoPlaybackState publishAdPlaybackStateImmediate() ${ adPlaybackState.toString() }" })
        // This runs on the caller's thread, and it does not cancel a debounced publish that is
        // already pending.
        eventListener?.onAdPlaybackState(adPlaybackState)
    }

    /**
     * resets the adPlaybackState to `AdPlaybackState.NONE`.
     */
    fun reset() {
        com.evtetec.dmp.sgai.util.AdsLogger.d(message = { "ExoPlaybackState ExoPlaybackState reset()" })
        adPlaybackState = NONE
        adPlaybackStateUpdateDebounceMs = DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_VOD
        player = null
        pqoeEventHelper = null
    }

    /**
     * resets specified ad group index setting all its ads played state unset.
     *
     * @param adGroupIndex the index of the ad group that needs to be reset.
     */
    fun resetAdGroup(adGroupIndex: Int, startPositionMs: Long) {
        com.evtetec.dmp.sgai.util.AdsLogger.d(adGroup = adGroupIndex) { "ExoPlaybackState resetAdGroup()" }
        // A group is reset only when it starts after the current playhead. Groups at or before the
        // playhead keep their current ad states.
        if (isAfterCurrentPlayhead(startPositionMs)) {
            adPlaybackState = adPlaybackState.withResetAdGroup(adGroupIndex)
            publishAdPlaybackState()
        } else {
            com.evtetec.dmp.sgai.util.AdsLogger.w(adGroup = adGroupIndex) { "Reset adgroup ignored as current play position is BEFORE startPositionMs:$startPositionMs" }
        }
    }

    /**
     * set an adId if does not exist yet in the current adPlaybackState that otherwise keeps using the existing ads id.
     *
     * @param adsId any generic object that will act as identifier.
     * @return boolean state of the change character: true when id it's a new id, otherwise returns false.
     */
    fun setAdsId(adsId: Any): Boolean {
        AdsLogger.d { "ExoPlaybackState setAdsId() adsId:$adsId" }
        // A different adsId discards the whole state and the asset index map, starting from an
        // empty AdPlaybackState for that id. The same id keeps everything and returns false.
        if (adPlaybackState.adsId != adsId) {
            assetIndexMap.clear()
            adPlaybackState = AdPlaybackState(adsId)
            return true
        }
        return false
    }

    /**
     * update the current adPlaybackState with assets (a list comprised of [InsertionAsset]), given an ad group index.
     *
     * Sets the number of ads available to play per group, updates the ad group durations and
     * adds a mediaItem to a new [InsertionAsset] element.
     *
     * Also adds a [AdPlaybackState.AD_STATE_SKIPPED] state on assets that have an empty URI.
     *
     * Note this does not trigger exoplayer's onAdPlaybackStateUpdate() immediately.
     *
     * @param adGroupIndex the ad group index to be updated (0-based).
     * @param assets list of asset(s) to play in the ad group.
     *
     * @see InsertionAsset
     */
    fun setAssets(adGroupIndex: Int, assets: List<InsertionAsset>) {
        AdsLogger.d(adGroup = adGroupIndex) { "ExoPlaybackState addAssets - size:${assets.size}" }

        assetIndexMap.addAll(adGroupIndex, assets)

        if (adPlaybackState == NONE) { // safety
            AdsLogger.e(adGroup = adGroupIndex) { "Updated assets before media started" }
        } else if (assets.isNotEmpty()) {
            // Taking the max keeps the group's ad count from ever shrinking below what was already
            // declared.
            val assetCount = Math.max(adPlaybackState.getAdGroup(adGroupIndex).count, assets.size)
            adPlaybackState = adPlaybackState.withAdCount(adGroupIndex, assetCount)

            val durations = ArrayList<Long>()
            assets.forEach {
                durations.add(Util.msToUs(it.durationMs))
                if (it.uri == Uri.EMPTY) {
                    adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, it.index)
                    AdsLogger.e(adGroup = adGroupIndex, index = it.index) { "Asset ${it.type} URI is EMPTY" }
                } else {
                    adPlaybackState = adPlaybackState.withAvailableAdMediaItem(adGroupIndex, it.index, makeMediaItem(it, pqoeEventHelper))
                }
            }

            val adDurations = durations.toLongArray()
            // Unlike setAssetsForLive(), durations here follow list order. The i-th asset's
            // duration goes to slot i, so this assumes the assets are ordered by index starting at
            // 0.
            adPlaybackState = adPlaybackState.withAdDurationsUs(adGroupIndex, *adDurations)
            publishAdPlaybackState()
        } else {
            AdsLogger.w { "no assets" }
        }
    }

    /**
     * same as [setAssets] but with assets that need to be skipped if already past ad
     * time available. Note this does not trigger exoplayer's onAdPlaybackStateUpdate() immediately
     * unless [publishImmediate] is set.
     *
     * @return the milliseconds to offset content playhead (for skipped assets).
     */
    fun setAssetsForLive(
        adGroupIndex: Int,
        assets: List<InsertionAsset>,
        positionInPeriod: Long,
        publishImmediate: Boolean = false,
    ): Long {
        AdsLogger.d(adGroup = adGroupIndex) { "ExoPlaybackState setAssetsForLive - size:${assets.size}" }

        assetIndexMap.addAll(adGroupIndex, assets)

        if (adPlaybackState == NONE) { // safety
            AdsLogger.e(adGroup = adGroupIndex) { "Updated assets before media started" }
            return 0L
        }

        // Resetting first clears the skipped or played states from earlier calls, such as the skip
        // applied at insertion. The ad states are then rebuilt from the new asset list.
        adPlaybackState = adPlaybackState.withResetAdGroup(adGroupIndex)

        val currentDeclaredAdGroup = adPlaybackState.getAdGroup(adGroupIndex)

        val start = Util.usToMs(currentDeclaredAdGroup.timeUs)
        // The end of the break is the group time plus its content resume offset. If the playhead
        // is past it, the whole group is skipped instead of being resolved per asset.
        val end = Util.usToMs(currentDeclaredAdGroup.timeUs + currentDeclaredAdGroup.contentResumeOffsetUs)

        var totalSkippedDurationMs: Long = 0

        if (positionInPeriod > end) {
            adPlaybackState = adPlaybackState.withSkippedAdGroup(adGroupIndex)
            AdsLogger.d(adGroup = adGroupIndex) { "Ad group skipped as current content position ($positionInPeriod) is after ad group time + resume offset, $start, $end" }
            publishAdPlaybackState()
        } else if (assets.isNotEmpty()) {
            var time = start

            val assetCount = resolveAssetCount(currentDeclaredAdGroup.count, assets)
            adPlaybackState = adPlaybackState.withAdCount(adGroupIndex, assetCount)

            // Slots up to assetCount that no asset claims by index are marked skipped, so they
            // never wait for media. Duplicate indexes count once.
            skipMissingAdIndexes(adGroupIndex, assetCount, assets)

            // The assets are laid back to back from the group start. For example, with start =
            // 10000 ms, two 5000 ms assets and positionInPeriod = 16000, the first asset is
            // skipped (16000 >= 15000) and adds 5000 to the return value. The second resumes at
            // 16000 - 15000 = 1000 ms.
            assets.forEach {
                when {
                    it.uri == Uri.EMPTY -> {
                        adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, it.index)
                        AdsLogger.e(adGroup = adGroupIndex, index = it.index) { "Asset ${it.type} URI is EMPTY" }
                    }
                    // play from start
                    positionInPeriod < time -> {
                        AdsLogger.d(adGroup = adGroupIndex, index = it.index) {
                            "Asset ${it.type} at index ${it.index} will PLAY from start as current playhead ($positionInPeriod) is before ad group start time"
                        }
                        adPlaybackState =
                            adPlaybackState.withAvailableAdMediaItem(adGroupIndex, it.index, makeMediaItem(it, pqoeEventHelper))
                    }
                    // skipped
                    positionInPeriod >= (time + it.durationMs) -> {
                        AdsLogger.d(adGroup = adGroupIndex, index = it.index) {
                            "Asset ${it.type} at index ${it.index} will be SKIPPED as current playhead ($positionInPeriod) is after its end time"
                        }
                        totalSkippedDurationMs += it.durationMs
                        adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, it.index)
                    }
                    // play offset
                    else -> {
                        val resumeStartPositionMsOffset = (positionInPeriod - time)
                        AdsLogger.d(adGroup = adGroupIndex, index = it.index) {
                            "Asset ${it.type} at index ${it.index} will PLAY from startPosition ($resumeStartPositionMsOffset) as current playhead ($positionInPeriod) is within its time range"
                        }
                        // AdPlaybackState holds a single resume position. The asset windows here
                        // are consecutive and do not overlap, so at most one asset reaches this
                        // branch in a single call.
                        adPlaybackState = adPlaybackState.withAdResumePositionUs(Util.msToUs(resumeStartPositionMsOffset))
                        adPlaybackState =
                            adPlaybackState.withAvailableAdMediaItem(adGroupIndex, it.index, makeMediaItem(it, pqoeEventHelper))
                    }
                }
                time += it.durationMs
            }

            // Durations are placed by asset.index, not by list order. Unclaimed slots stay
            // C.TIME_UNSET, and indexes outside 0 until assetCount are ignored.
            val adDurations = resolveDurationsUs(assetCount, assets)

            adPlaybackState = adPlaybackState.withAdDurationsUs(adGroupIndex, *adDurations)

            if (publishImmediate) {
                publishAdPlaybackStateImmediate()
            } else {
                publishAdPlaybackState()
            }
        } else {
            AdsLogger.w { "no assets" }
        }

        return totalSkippedDurationMs
    }

    private fun resolveAssetCount(previousAdCount: Int, insertionAssets: List<InsertionAsset>): Int =
        Math.max(previousAdCount, insertionAssets.size)

    /**
     * sets the contentResumeOffsetMS on the adPlaybackState on the specified adGroupIndex.
     *
     * @param adGroupIndex the index of the ad group.
     * @param contentResumeOffsetMs the content resume offset, in milliseconds.
     */
    fun setResumeOffset(adGroupIndex: Int, contentResumeOffsetMs: Long) {
        // The index is used only when adGroupCount is at least adGroupIndex + 1. Otherwise the
        // call is logged and nothing changes.
        if (adPlaybackState.adGroupCount >= adGroupIndex + 1) {
            AdsLogger.d(adGroup = adGroupIndex) { "ExoPlaybackState setResumeOffset(contentResumeOffsetMs: $contentResumeOffsetMs)" }
            adPlaybackState = adPlaybackState
                .withContentResumeOffsetUs(adGroupIndex, Util.msToUs(contentResumeOffsetMs))
            publishAdPlaybackState()
        } else {
            AdsLogger.w(adGroup = adGroupIndex) { "ExoPlaybackState setResumeOffset() ignored, ${adPlaybackState.toString()}" }
        }
    }

    /**
     * notifies the adPlaybackState that the ad group should be skipped on a given ad group index.
     *
     * @param adGroupIndex the index of the ad group that needs to be skipped.
     */
    fun skipGroup(adGroupIndex: Int) {
        if (adPlaybackState.adGroupCount >= adGroupIndex + 1) {
            AdsLogger.d(adGroup = adGroupIndex) { "ExoAdPlaybackState skipGroup()" }
            adPlaybackState = adPlaybackState.withSkippedAdGroup(adGroupIndex)
            // Skipping the group also clears any resume offset set for one of its ads. The
            // listener is then notified at once, bypassing the debounce.
            adPlaybackState = adPlaybackState.withAdResumePositionUs(0L)
            publishAdPlaybackStateImmediate()
        } else {
            AdsLogger.w(adGroup = adGroupIndex) { "ExoPlaybackState skipAdGroup() ignored, ${adPlaybackState.toString()}" }
        }
    }

    /**
     * notifies the adPlaybackState that an insertion is skipped on a given ad group and insertion index.
     *
     * @param adGroupIndex the index of the ad group of the skipped insertion.
     * @param adIndexInAdGroup the index of the skipped insertion inside the insertion group.
     */
    fun skipInsertion(adGroupIndex: Int, adIndexInAdGroup: Int) {
        AdsLogger.d(adGroupIndex, adIndexInAdGroup) { "ExoAdPlaybackState skipInsertion() [${typeOf(adGroupIndex, adIndexInAdGroup)}]" }
        adPlaybackState =
            adPlaybackState.withSkippedAd(adGroupIndex, adIndexInAdGroup)
        publishAdPlaybackState()
    }

    /**
     * Update the current adPlaybackState with the given durationUs.
     *
     * @param durationUs new duration of the adPlaybackState.
     */
    fun withContentDurationUs(durationUs: Long) {
        // An unchanged duration returns early, so it causes no extra publish.
        if (durationUs == adPlaybackState.contentDurationUs) {
            return
        }
        AdsLogger.d { "ExoPlaybackState withContentDurationUs() durationUs:$durationUs" }
        adPlaybackState =
            adPlaybackState.withContentDurationUs(durationUs)
        publishAdPlaybackState()
    }

    /**
     * For example, totalAdSlots = 3 with assets at indexes 0 and 2 gives [d0, C.TIME_UNSET, d2],
     * with each duration in microseconds.
     */
    private fun resolveDurationsUs(totalAdSlots: Int, insertionAssets: List<InsertionAsset>): LongArray {
        val adDurations = LongArray(totalAdSlots)
        for (i in 0 until totalAdSlots) {
            adDurations[i] = C.TIME_UNSET
        }

        for (asset in insertionAssets) {
            if (asset.index >= 0 && asset.index < totalAdSlots) {
                adDurations[asset.index] = Util.msToUs(asset.durationMs)
            }
        }
        return adDurations
    }

    private fun skipMissingAdIndexes(adGroupIndex: Int, totalAdSlots: Int, insertionAssets: List<InsertionAsset>) {
        AdsLogger.d { "ExoPlaybackState skipMissingAdIndexes called" }
        val insertionIndexes = mutableSetOf<Int>()
        insertionAssets.forEach {
            insertionIndexes.add(it.index)
        }
        for (i in 0 until totalAdSlots) {
            if (!insertionIndexes.contains(i)) {
                AdsLogger.w { "ExoPlaybackState skipMissingAdIndexes skipping at group: $adGroupIndex, and index: $i" }
                adPlaybackState = adPlaybackState.withSkippedAd(adGroupIndex, i)
            }
        }
    }

    /**
     * The placeholder is appended with false as its argument and is published through the
     * debounce.
     */
    private fun withLivePostrollPlaceholder() {
        AdsLogger.d { "ExoPlaybackState withLivePostrollPlaceholder()" }
        adPlaybackState = adPlaybackState.withLivePostrollPlaceholderAppended(false)
        publishAdPlaybackState()
    }

    companion object {
        /**
         * The live value takes effect for updates emitted after the field is set to it. The
         * collector reads the field for each update.
         */
        private const val DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_LIVE: Long = 100L
        private const val DEFAULT_ADPLAYBACKSTATE_DEBOUNCE_VOD: Long = 0L
    }
}

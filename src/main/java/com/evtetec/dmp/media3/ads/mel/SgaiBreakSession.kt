package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.ExoAdPlaybackState
import com.evtetec.dmp.media3.ads.InsertionAsset
import com.evtetec.dmp.media3.ads.toDmpInsertionAssets
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The break sessions are a reflection of a live break payload, the counterpart of
 * [SgaiInterstitialSession] for breaks.
 *
 * A session owns one ad group of the playback state: the group is inserted, skipped, when the
 * session is made, and its assets are laid out from the group start once they are resolved. Assets
 * whose time already lies behind the content position are skipped, and their duration is kept in
 * [durationOfAssetsSkippedAtStart].
 *
 * @param breakData the break this session reflects
 * @param index the number of breaks scheduled before this one
 * @param startPositionProvider the content position in the period that the assets are laid out
 * against
 */
class SgaiBreakSession internal constructor(
    override val breakData: Break,
    val index: Int,
    private val sessionScope: CoroutineScope,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val dispatchFunction: (PqoeEventData) -> Unit,
    private val exoAdPlaybackState: ExoAdPlaybackState,
    private val startPositionProvider: Provider<Long>,
) : BreakSession() {

    val id: String = breakData.id

    /**
     * The ad group of the playback state that holds this break.
     */
    val groupIndex: Int = exoAdPlaybackState.insertNewLiveBreakInsertion(breakData.startPositionMs)

    var adPodFetchedEventArgs: AdPodFetchedEventArgs? = null
        private set

    override var assetSessions: List<AssetSession>? = null

    override var areAssetsReady = false

    override var insertionOpportunity: Interstitial? = null

    /**
     * Total duration of the assets skipped because the content position had already passed them
     * when they were laid out.
     */
    var durationOfAssetsSkippedAtStart: Long = 0L
        private set

    /**
     * Where main content resumes once the break ends.
     */
    val resumePositionMs: Long
        get() = breakData.resolvedEndPosition()

    private var insertionAssets: List<InsertionAsset> = emptyList()
    private var insertionStartingPointInPeriod: Long? = null
    private var pendingSeekTarget: Long? = null

    init {
        AdsLogger.d(adGroup = groupIndex) { "init BreakSession $this" }
    }

    /**
     * The break has been played or skipped and is now done.
     */
    fun endBreak() {
        AdsLogger.d(adGroup = groupIndex) { "endBreak() $this" }
        ended.onNext(Unit)
    }

    override fun setPendingSeekTarget(pendingSeekTarget: Long) {
        this.pendingSeekTarget = pendingSeekTarget
    }

    /**
     * Returns the pending seek target and clears it, so it is used once.
     */
    fun consumePendingSeekTarget(): Long? = pendingSeekTarget.also { pendingSeekTarget = null }

    override fun skipBreak(prepareForBeaconing: Boolean) {
        AdsLogger.d(adGroup = groupIndex) { "skipBreak() prepareForBeaconing:$prepareForBeaconing" }
        // The skip event is emitted asynchronously on sessionScope, so subscribers may see it
        // after skipGroup has already run.
        if (prepareForBeaconing) {
            sessionScope.launch {
                sgaiEventFlow.emit(SgaiEvent.BreakSkipEvent(groupIndex))
            }
        }
        exoAdPlaybackState.skipGroup(adGroupIndex = groupIndex)
    }

    /**
     * Ends the break after maxDurationMs: main content resumes that far after the break start.
     */
    override fun endAt(maxDurationMs: Long) {
        AdsLogger.d(adGroup = groupIndex) { "endAt() maxDurationMs:$maxDurationMs" }
        exoAdPlaybackState.setResumeOffset(adGroupIndex = groupIndex, contentResumeOffsetMs = maxDurationMs)
    }

    override fun clearAssets() {
        AdsLogger.d(adGroup = groupIndex) { "clearAssets()" }
        areAssetsReady = false
        assetSessions = null
        insertionAssets = emptyList()
        adPodFetchedEventArgs = null
        durationOfAssetsSkippedAtStart = 0L
    }

    override fun notifyBeginResolve(aPodRequestedEventArgs: AdPodRequestedEventArgs) {
        AdsLogger.d(adGroup = groupIndex) { "notifyBeginResolve QoE adPodRequestedEvent $aPodRequestedEventArgs" }
        dispatchFunction(PqoeEventData.AdEvent.OnAdPodRequested(aPodRequestedEventArgs))
        beginResolve.onNext(Unit)
    }

    override fun notifyAssetsReady(
        assets: List<Asset>,
        adPodFetchedEventArgs: AdPodFetchedEventArgs
    ): List<AssetSession> {
        AdsLogger.d(adGroup = groupIndex) { "notifyAssetsReady() $assets adPodFetchedEvent:$adPodFetchedEventArgs" }
        this.adPodFetchedEventArgs = adPodFetchedEventArgs
        dispatchFunction(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))
        var mappedAssets: List<AssetSession> = listOf()
        // An empty pod never produces asset sessions: the group is skipped and the break-skip
        // event is emitted.
        if (assets.isNotEmpty()) {
            insertionAssets = assets.toDmpInsertionAssets(groupIndex)
            layOutAssets()
            mappedAssets = assets.map { SgaiAssetSession(groupIndex = groupIndex, asset = it) }
            assetSessions = mappedAssets

            sessionScope.launch {
                sgaiEventFlow.emit(SgaiEvent.BreakAssetsReadyEvent(mappedAssets))
            }
        } else {
            skipBreak(prepareForBeaconing = true)
        }
        areAssetsReady = true

        return mappedAssets
    }

    override fun notifyAssetsError(
        adPodFetchedEventArgs: AdPodFetchedEventArgs,
        nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs
    ) {
        AdsLogger.w(adGroup = groupIndex) {
            "notifyAssetsError() areAssetsReady:$areAssetsReady $breakData $nonFatalPlaybackErrorEventArgs"
        }
        this.adPodFetchedEventArgs = adPodFetchedEventArgs
        dispatchFunction(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))
        dispatchFunction(PqoeEventData.OnNonFatalPlaybackError(nonFatalPlaybackErrorEventArgs))
        // A fetch error only skips the break when no assets were delivered yet. Once assets are
        // ready, the error is reported to QoE while playback of the existing assets goes on.
        if (!areAssetsReady) {
            skipBreak(prepareForBeaconing = true)
            sessionScope.launch {
                sgaiEventFlow.emit(SgaiEvent.BreakAssetFetchErrorEvent(resumePositionMs))
            }
        }
    }

    /**
     * Lays the assets out again from the given content position when it differs from the one they
     * were laid out against.
     */
    override fun updateInsertionStartingPointIfNeeded(targetStartPositionInPeriod: Long) {
        if (insertionStartingPointInPeriod == targetStartPositionInPeriod) return
        AdsLogger.d(adGroup = groupIndex) { "updateInsertionStartingPointIfNeeded() $targetStartPositionInPeriod" }
        insertionStartingPointInPeriod = targetStartPositionInPeriod
        if (insertionAssets.isNotEmpty()) {
            layOutAssets()
        }
    }

    private fun layOutAssets() {
        val positionInPeriod = insertionStartingPointInPeriod ?: startPositionProvider.get()
        insertionStartingPointInPeriod = positionInPeriod
        durationOfAssetsSkippedAtStart = exoAdPlaybackState.setAssetsForLive(
            adGroupIndex = groupIndex,
            assets = insertionAssets,
            positionInPeriod = positionInPeriod,
        )
    }

    override fun toString(): String =
        "SgaiBreakSession id:$id index:$index groupIndex:$groupIndex at:${breakData.startPositionMs} " +
            "assetSessions:${assetSessions?.size ?: 0} skippedAtStart:$durationOfAssetsSkippedAtStart"
}

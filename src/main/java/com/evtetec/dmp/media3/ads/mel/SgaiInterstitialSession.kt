/*
 * Tracks one interstitial break and mirrors it into an ExoAdPlaybackState ad group addressed by
 * groupIndex, which is created as soon as the session is built. Providers call notifyBeginResolve,
 * then notifyAssetsReady or notifyAssetsError. Ready assets are written to the ad group, wrapped
 * in SgaiAssetSession objects and announced on sgaiEventFlow, while an empty list, or an error
 * before readiness, skips the group. PQoE data leaves through pqoeEventSender, and lifecycle
 * signals go out via onNext on the inherited canceled, ended, started and isEnabledChanged. Flow
 * emissions are launched in sessionScope, so they may arrive after the calling method has
 * returned.
 */
package com.evtetec.dmp.media3.ads.mel

import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.ExoAdPlaybackState
import com.evtetec.dmp.media3.ads.groupIndex
import com.evtetec.dmp.media3.ads.toDmpInsertionAssets
import com.evtetec.dmp.sgai.amp.Asset
import com.evtetec.dmp.sgai.amp.AssetSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.data.InterstitialTimelineManager
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdPodFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.AdPodRequestedEventArgs
import com.jalnovo.sdk.pqoe.models.NonFatalPlaybackErrorEventArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * The Interstitial sessions are a reflection of an interstitial payload.
 *
 * They are meant to reflect an initial representation of an interstitial then updated with further information from
 * the mel providers and hold this latest information.
 */
public class SgaiInterstitialSession internal constructor(
    public override val interstitial: Interstitial,
    private val exoAdPlaybackState: ExoAdPlaybackState,
    private val sessionScope: CoroutineScope,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val pqoeEventSender: (PqoeEventData) -> Unit,
    private val preRollPreparing: (() -> Unit)? = null
) : InterstitialSession() {

    /**
     * Stored only from non-null arguments in notifyAssetsReady and from notifyAssetsError, and
     * cleared by clearAssets.
     */
    public var adPodFetchedEventArgs: AdPodFetchedEventArgs? = null
        private set

    public override var assetSessions: List<AssetSession>? = null

    public override var areAssetsReady = false

    /**
     * Set by endAt; both clearAssets and reset put it back to zero.
     */
    public var maxDurationMs = 0L
        internal set

    /**
     * Only clearAssets zeroes this, so a second notifyAssetsReady without clearAssets in between
     * adds onto the earlier total.
     */
    public var totalDurationMs = 0L
        internal set

    public val id: String = interstitial.id

    /**
     * Follows setResumePosition and endAt; reset restores the interstitial start without touching
     * the ad group's resume offset.
     */
    public var resumePositionMs: Long = interstitial.startPositionMs
        private set

    public override var isEnabled = true
        set(value) {
            // Fires only on a real change, and before the backing field is written, so isEnabled
            // still reports the old value while onEnabledChanged runs.
            if (field != value) onEnabledChanged(value)
            field = value
        }

    private fun onEnabledChanged(isEnabled: Boolean) {
        AdsLogger.d {
            "onEnabledChanged() isEnabled:$isEnabled"
        }

        isEnabledChanged.onNext(Unit)

        if (isEnabled) {
            // Re-enabling rebuilds the group at the original start position, not at
            // resumePositionMs.
            exoAdPlaybackState.resetAdGroup(groupIndex, interstitial.startPositionMs)
        } else {
            // Uses the default prepareForBeaconing = false, so disabling skips the group without
            // emitting BreakSkipEvent.
            skipInterstitial()
        }
    }

    init {
        AdsLogger.d {
            "init InterstitialSession $this"
        }

        // Runs at construction so the ad group exists before setAssets, skipGroup or
        // setResumeOffset target groupIndex.
        setupAdGroup(
            groupIndex = groupIndex,
            groupTimeMs = interstitial.startPositionMs
        )
    }


    private fun setupAdGroup(groupIndex: Int, groupTimeMs: Long) {
        exoAdPlaybackState.createAdGroupForIndex(adGroupIndex = groupIndex, adGroupTimeMS = groupTimeMs)
    }

    private fun setAssetsReady(isReady: Boolean) {
        AdsLogger.d {
            "setAssetsReady() isReady:$isReady"
        }
        areAssetsReady = isReady
    }

    /**
     * Discard this interstitial session
     */
    public fun cancel() {
        canceled.onNext(Unit)
    }

    /**
     * Remove this interstitial session. This interstitial has been played or skipped and is now removed from the timeline
     */
    public fun end() {
        ended.onNext(Unit)
    }

    public override fun endAt(maxDurationMs: Long, resumePositionMs: Long) {
        AdsLogger.d {
            "endAt() maxDurationMs:$maxDurationMs"
        }
        this.maxDurationMs = maxDurationMs
        setResumePosition(resumePositionMs)
    }

    /**
     * Make this interstitial session active
     */
    public fun start(timelineManager: InterstitialTimelineManager) {
        started.onNext(timelineManager)
    }

    public fun getAssetSession(index: Int): SgaiAssetSession? {
        AdsLogger.d {
            val assetSessions = assetSessions
                ?.joinToString(
                    transform = { session -> "${session.asset.index} " }
                ) ?: "no sessions"
            "getAssetSession index $index assetSessions $assetSessions"
        }
        // Logging only; this branch has no effect on the result.
        if (assetSessions != null) {
            assetSessions?.let { sessions ->
                AdsLogger.d {
                    "QoE assetSessions " + sessions.joinToString(
                        transform = { session -> "${session.asset.index} " }
                    )
                }
            }
        } else {
            // log the absence of assetSessions at debug level
            AdsLogger.d { "QoE no assetSessions" }
        }
        // Matches on asset.index rather than list position, and returns null when there are no
        // sessions, no match, or the match is not an SgaiAssetSession.
        return assetSessions?.firstOrNull { (it.asset.index == index) }
            as? SgaiAssetSession
    }

    public fun skipInterstitial(prepareForBeaconing: Boolean = false) {
        AdsLogger.d {
            "skipInterstitial() prepareForBeaconing:$prepareForBeaconing"
        }

        if (prepareForBeaconing) {
            // The event is launched asynchronously, whereas skipGroup below runs at once.
            sessionScope.launch {
                sgaiEventFlow.emit(SgaiEvent.BreakSkipEvent(groupIndex))
            }
        }
        exoAdPlaybackState.skipGroup(adGroupIndex = groupIndex)
    }

    /**
     * Leaves resumePositionMs and isEnabled as they are; use reset for the resume position.
     */
    public override fun clearAssets() {
        AdsLogger.d { "clearAssets()" }
        setAssetsReady(false)
        assetSessions = null
        adPodFetchedEventArgs = null
        totalDurationMs = 0L

        maxDurationMs = 0L
    }

    public fun reset() {
        AdsLogger.d {
            "reset()"
        }
        // Unlike clearAssets, this keeps assetSessions, totalDurationMs and readiness.
        maxDurationMs = 0L
        resumePositionMs = interstitial.startPositionMs
    }

    public override fun notifyAssetsReady(
        assets: List<Asset>,
        adPodFetchedEventArgs: AdPodFetchedEventArgs?
    ): List<AssetSession> {
        AdsLogger.d {
            "notifyAssetsReady() groupIndex:" + groupIndex + " $assets " +
                "adPodFetchedEvent:$adPodFetchedEventArgs"
        }
        // Null arguments keep any earlier stored value and send no PQoE event.
        adPodFetchedEventArgs?.let {
            this@SgaiInterstitialSession.adPodFetchedEventArgs = it
            pqoeEventSender.invoke(PqoeEventData.AdEvent.OnAdPodFetched(it))
        }
        var mappedAssets: List<AssetSession> = listOf()
        if (assets.isNotEmpty()) {
            // Invoked before the assets reach the playback state.
            preRollPreparing?.invoke()
            exoAdPlaybackState.setAssets(adGroupIndex = groupIndex, assets = assets.toDmpInsertionAssets(groupIndex))
            mappedAssets = assets.map {
                // For example, assets of 15000 and 30000 ms add 45000 to the running total.
                totalDurationMs += it.durationMs
                SgaiAssetSession(groupIndex = groupIndex, asset = it)
            }
            assetSessions = mappedAssets

            sessionScope.launch {
                sgaiEventFlow.emit(
                    SgaiEvent.InsertionAssetsReadyEvent(mappedAssets)
                )
            }
        } else {
            // With an empty list the group is skipped with a BreakSkipEvent, assetSessions stays
            // unchanged, and an empty list is returned.
            skipInterstitial(prepareForBeaconing = true)
        }
        // Marked ready even for an empty list, which stops a later notifyAssetsError from skipping
        // again.
        setAssetsReady(true)

        return mappedAssets
    }

    public override fun notifyBeginResolve(adPodRequestedEventArgs: AdPodRequestedEventArgs) {
        AdsLogger.d {
            "notifyBeginResolve QoE adPodRequestedEvent $adPodRequestedEventArgs"
        }
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnAdPodRequested(adPodRequestedEventArgs))
    }

    public override fun notifyAssetsError(
        adPodFetchedEventArgs: AdPodFetchedEventArgs,
        nonFatalPlaybackErrorEventArgs: NonFatalPlaybackErrorEventArgs
    ) {
        AdsLogger.w {
            "notifyAssetsError() areAssetsReady:$areAssetsReady $interstitial $nonFatalPlaybackErrorEventArgs"
        }

        this.adPodFetchedEventArgs = adPodFetchedEventArgs
        pqoeEventSender.invoke(PqoeEventData.AdEvent.OnAdPodFetched(adPodFetchedEventArgs))
        pqoeEventSender.invoke(PqoeEventData.OnNonFatalPlaybackError(nonFatalPlaybackErrorEventArgs))
        // After a successful notifyAssetsReady, an error only sends the two PQoE events and leaves
        // playback untouched.
        if (!areAssetsReady) {
            skipInterstitial(prepareForBeaconing = true)
            sessionScope.launch {
                sgaiEventFlow.emit(
                    SgaiEvent.InsertionAssetFetchErrorEvent(resumePositionMs)
                )
            }
        }
    }

    public override fun setResumePosition(resumePositionMs: Long) {
        AdsLogger.d {
            "setResumePosition() resumePositionMs:$resumePositionMs"
        }

        this.resumePositionMs = resumePositionMs

        // Offset of the resume position from the start of the interstitial
        val interstitialIndex = (resumePositionMs - interstitial.startPositionMs)
        exoAdPlaybackState.setResumeOffset(adGroupIndex = groupIndex, contentResumeOffsetMs = interstitialIndex)
    }

    public override fun toString(): String {
        val groupIndex = this.groupIndex
        return "SgaiInterstitialSession id:$id groupIndex:$groupIndex" +
            " at:${interstitial.startPositionMs} assetSessions:${assetSessions?.size ?: 0} " +
            "maxDurationMs:$maxDurationMs resumePosition:$resumePositionMs isEnabled:$isEnabled"
    }
}

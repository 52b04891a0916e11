/*
 * Tracks interstitial sessions keyed by interstitial and break sessions keyed by break id, and
 * looks them up by ad group index to skip an interstitial or build ad session info. Scheduling an
 * interstitial or a break creates its session, stores it and publishes it on the scheduled
 * subject. Each new break and each updated break also gets a timeline message, start or end,
 * placed at the player's current window position and handed to the insertion manager. Playing an
 * interstitial publishes it for resolution, skips every other stored interstitial and seeks to its
 * resume position. Beacon errors go out as non-fatal ad PQOE events.
 */
package com.evtetec.dmp.media3.ads.mel

import androidx.media3.exoplayer.ExoPlayer
import com.evtetec.dmp.internal.pqoe.PqoeEventData
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.TimelineMessageScheduler
import com.evtetec.dmp.media3.ads.SgaiInsertionManager
import com.evtetec.dmp.media3.ads.groupIndex
import com.evtetec.dmp.media3.ads.toBreakEndMessage
import com.evtetec.dmp.media3.ads.toBreakStartMessage
import com.evtetec.dmp.media3.getWindow
import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.InterstitialController
import com.evtetec.dmp.sgai.amp.InterstitialSession
import com.evtetec.dmp.sgai.amp.data.Break
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.PlaybackTimelineManager
import com.evtetec.dmp.sgai.util.AdsLogger
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ServerRequest
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * An [InterstitialController] for ExoPlayer based on MEL playback state
 *
 * @param player ExoPlayer instance
 * @param sessionScope [CoroutineScope] that should live as long as the entire SGAI session
 * @param sgaiEventFlow [MutableSharedFlow] that accepts [SgaiEvent]s
 * @param pqoeEventHelper Helper for dispatching PQOE events
 * @param adsManager Class responsible for triggering various MEL events
 */
class SgaiInterstitialController(
    private val player: ExoPlayer,
    private val sessionScope: CoroutineScope,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val pqoeEventHelper: PqoeEventHelper,
    private val adsManager: SgaiInsertionManager
) : InterstitialController() {

    override val mainContentTimelineManager: PlaybackTimelineManager = SgaiTimelineManager(player)
    /**
     * Shared by scheduleBreak and updateBreakSession, which queue the break start and break end
     * messages.
     */
    private val timelineMessageScheduler = TimelineMessageScheduler(player)

    /**
     * Scheduling the same interstitial again replaces its earlier session here.
     */
    private val interstitialSessionMap = mutableMapOf<Interstitial, SgaiInterstitialSession>()
    /**
     * Returns the backing map itself rather than a copy, so readers see sessions scheduled later.
     */
    override val interstitialMap get() = interstitialSessionMap

    /**
     * Written by both scheduleBreak and updateBreakSession, so a break with an id already present
     * replaces the older session.
     */
    private val breakSessionsMap = mutableMapOf<String, SgaiBreakSession>()
    override val breakMap: Map<String, BreakSession> get() = breakSessionsMap
    override var activeInterstitial: InterstitialSession? = null
    override var activeBreak: BreakSession? = null

    /**
     * Builds a new list on every read, in map insertion order; a replaced key keeps its original
     * position.
     */
    override val breakSessions: List<SgaiBreakSession> get() = breakSessionsMap.values.toList()

    fun getBreakSession(adGroupIndex: Int?): SgaiBreakSession? {
        // Linear scan that returns the earliest-inserted match when several sessions share a group
        // index.
        return breakSessions.firstOrNull { it.groupIndex == adGroupIndex }
    }

    private val Interstitial.isPreroll: Boolean
        get() = type == InterstitialType.Preroll

    override val interstitialSessions: List<SgaiInterstitialSession>
        get() = interstitialSessionMap.values.toList()

    fun getInterstitialSession(adGroupIndex: Int?): SgaiInterstitialSession? {
        return interstitialSessions.firstOrNull { it.groupIndex == adGroupIndex }
    }

    /**
     * Skips the interstitial of the given ad group; returns false when there is none
     */
    fun consumeAllowedSkip(adgroupIndex: Int?): Boolean {
        // When a session exists, it is skipped directly without checking whether a skip is
        // allowed.
        val interstitialSession = getInterstitialSession(adgroupIndex) ?: return false
        interstitialSession.skipInterstitial()
        return true
    }

    /**
     * Builds the ad session info of the given ad group, preferring an interstitial session with assets over a
     * break session with assets
     */
    fun getAdSessionInfo(adGroupIndex: Int?): AdSessionInfo? {
        // The interstitial session wins only if its asset list is non-null and non-empty;
        // otherwise the lookup falls through to the break session.
        getInterstitialSession(adGroupIndex)
            ?.takeIf { !it.assetSessions.isNullOrEmpty() }
            ?.let {
                return AdSessionInfo(
                    it.adPodFetchedEventArgs,
                    it.assetSessions,
                    it.interstitial.midrollIndex,
                    it.interstitial.type,
                    it.interstitial.startPositionMs,
                    null
                )
            }
        // A break has no midroll index and is always reported as a midroll; only this path fills
        // the skipped-at-start duration.
        getBreakSession(adGroupIndex)
            ?.takeIf { !it.assetSessions.isNullOrEmpty() }
            ?.let {
                return AdSessionInfo(
                    it.adPodFetchedEventArgs,
                    it.assetSessions,
                    null,
                    InterstitialType.Midroll,
                    it.breakData.startPositionMs,
                    it.durationOfAssetsSkippedAtStart
                )
            }
        return null
    }

    /**
     * Moves the playback state machine into loading the pre-roll pod
     */
    internal fun onResolvingPreRoll() {
        AdsLogger.i { "SgaiInterstitialController onResolvingPreRoll() setting state to loadingPod" }
        // Reached only through the preRollPreparing callback given to preroll sessions; if the
        // state machine is null, nothing happens.
        adsManager.dmpPlaybackStateMachine?.loadingPod(0)
    }

    override fun initiatePlayback() {
        AdsLogger.d { "SgaiInterstitialController initiatePlayback()" }
        adsManager.initiatePlayback()
    }

    override fun playBreak(session: BreakSession) {
        AdsLogger.d { "SgaiInterstitialController playBreak() $session" }
        resolveBreak.onNext(session)
    }

    override fun playInterstitial(session: InterstitialSession) {
        AdsLogger.d { "SgaiInterstitialController playInterstitial() $session" }
        // Order matters: resolution is published first, then the other interstitials are skipped,
        // then playback seeks. The cast throws if the session is not an SgaiInterstitialSession.
        resolveInterstitial.onNext(session)
        interstitialSessionMap.skipAllBut(session)
        player.seekTo((session as SgaiInterstitialSession).resumePositionMs)
    }

    override fun reportBeaconError(adServerRequest: ServerRequest, adErrorData: AdErrorData) {
        AdsLogger.w { "reportBeaconError $adServerRequest, $adErrorData" }
        // The message puts the server request's error next to the ad error's message text.
        pqoeEventHelper.emitOnScope(
            PqoeEventData.OnNonFatalPlaybackError(
                ApplicationContext.ad,
                adErrorData.errorName,
                "Error:${adServerRequest.error} - url:${adErrorData.errorMessage}"
            )
        )
    }

    override fun updateBreakSession(breakSession: BreakSession) {
        AdsLogger.d { "SgaiInterstitialController updateBreakSession() $breakSession" }
        (breakSession as? SgaiBreakSession)?.run {
            breakSessionsMap[breakData.id] = this
            // The end message is anchored at the window position at the moment of the update, not
            // at the break's own start.
            timelineMessageScheduler.scheduleMessage(
                player.getWindow().positionInFirstPeriodMs.let { startPositionMs ->
                    toBreakEndMessage(groupIndex, startPositionMs)
                },
                adsManager
            )
        }
        breakScheduled.onNext(breakSession)
    }

    override fun signalProgramRollover(endingAvailId: String, startingAvailId: String) {
        // Program rollover is not handled here; any call fails.
        throw UnsupportedOperationException("LiveDAI not yet supported on ExoPlayer")
    }

    override fun scheduleInterstitial(interstitial: Interstitial): InterstitialSession {
        AdsLogger.d { "SgaiInterstitialController scheduleInterstitial() $interstitial" }
        return SgaiInterstitialSession(
            interstitial = interstitial,
            exoAdPlaybackState = adsManager.exoAdPlaybackState,
            sessionScope = sessionScope,
            sgaiEventFlow = sgaiEventFlow,
            pqoeEventSender = { pqoeEventHelper.emitOnScope(it) },
            preRollPreparing = if (interstitial.isPreroll) this::onResolvingPreRoll else null
        ).also {
            interstitialSessionMap[interstitial] = it
            interstitialScheduled.onNext(it)
        }
    }

    override fun scheduleBreak(
        breakData: Break,
        startPositionProvider: Provider<Long>
    ): BreakSession {
        AdsLogger.d { "SgaiInterstitialController scheduleBreak() $breakSessionsMap, $breakData" }
        val session = SgaiBreakSession(
            breakData = breakData,
            index = breakSessions.size,
            sessionScope = sessionScope,
            sgaiEventFlow = sgaiEventFlow,
            dispatchFunction = { pqoeEventHelper.emitOnScope(it) },
            exoAdPlaybackState = adsManager.exoAdPlaybackState,
            startPositionProvider = startPositionProvider
        )

        // The start message is queued before the session is stored and published, using the window
        // position at scheduling time.
        timelineMessageScheduler.scheduleMessage(
            player.getWindow()
                .positionInFirstPeriodMs
                .let { startPositionMs ->
                    session.toBreakStartMessage(
                        groupIndex = session.groupIndex,
                        windowPosition = startPositionMs
                    )
                },
            adsManager
        )

        breakSessionsMap[breakData.id] = session
        breakScheduled.onNext(session)
        return session
    }
}

/*
 * Builds the Sgai ad components for one ExoPlayer playback and connects them. These are a plugin,
 * an interstitial controller, a playback session, an event handler and a break event processor
 * chosen by streaming type. Property initializers run top to bottom, so config reads
 * sgaiPlaybackSession.isLive only after the session exists, and the processor consumes streams
 * from the already-built interstitial controller. The init block then binds the player to the
 * insertion manager with callbacks into the session, plugin and controller. It initializes the
 * plugin, gives it the session and controller, and passes the stream's insertion data to the
 * session. All parts share sessionScope and the injected flows, and release tears them down.
 */
package com.evtetec.dmp.media3.ads

import android.content.Context

import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

import com.evtetec.dmp.BreakInfo
import com.evtetec.dmp.LiveBreakSkipStrategy
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.internal.pqoe.MetadataProvider
import com.evtetec.dmp.internal.pqoe.PqoeEventHelper
import com.evtetec.dmp.internal.sdk.availId
import com.evtetec.dmp.internal.sdk.firstSource
import com.evtetec.dmp.internal.sdk.hasAuxiliaryInsertions
import com.evtetec.dmp.internal.sgai.SgaiEvent
import com.evtetec.dmp.media3.ads.mel.DMPStreamSessionInfo
import com.evtetec.dmp.media3.ads.mel.asListDmpInsertionPoint
import com.evtetec.dmp.media3.ads.mel.asListDmpLiveInterstitialType
import com.evtetec.dmp.media3.ads.mel.toDmpAdSession
import com.evtetec.dmp.media3.ads.mel.toDmpInsertionMode
import com.evtetec.dmp.media3.ads.mel.toInsertionUrlInfo
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialController
import com.evtetec.dmp.media3.ads.mel.SgaiInterstitialSession
import com.evtetec.dmp.media3.ads.mel.SgaiPlaybackSession
import com.evtetec.dmp.media3.ads.pcs.SgaiConfigProvider
import com.evtetec.dmp.sgai.SGAIPlugin
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalnovo.sdk.internal.media.MediaPayload
import com.jalnovo.sdk.internal.media.StreamingType
import com.jalnovo.sdk.session.SessionApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.rx2.asFlow

class SgaiPlayerHelper internal constructor(
    private val sgaiInsertionManager: SgaiInsertionManager,
    private val sessionScope: CoroutineScope,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    private val pqoeEventHelper: PqoeEventHelper,
    private val sgaiEventFlow: MutableSharedFlow<SgaiEvent>,
    private val convivaEventFlow: MutableSharedFlow<ConvivaEvent>,
    private val playbackSessionId: String,
    metadataProvider: MetadataProvider,
    context: Context,
    player: ExoPlayer,
    sessionApi: SessionApi,
    mediaPayload: MediaPayload,
    initialPositionMs: Long,
    val liveBreakSkipStrategy: LiveBreakSkipStrategy,
    val sgaiConfigProvider: SgaiConfigProvider
) {

    /**
     * The plugin's callback emits a skip request with tryEmit, which never suspends; if the flow
     * cannot accept the event, it is dropped and the false result is ignored.
     */
    val sgaiPlugin = SGAIPlugin(context) {
        sgaiEventFlow.tryEmit(SgaiEvent.LiveBreakSeekWithSkip)
    }

    val interstitialController =
        SgaiInterstitialController(
            player = player,
            sessionScope = sessionScope,
            sgaiEventFlow = sgaiEventFlow,
            pqoeEventHelper = pqoeEventHelper,
            adsManager = sgaiInsertionManager
        )

    /**
     * The trailing lambda lets the session request a skip, which goes through skipInsertedContent
     * to the insertion manager.
     */
    val sgaiPlaybackSession =
        SgaiPlaybackSession(
            player = player,
            sessionScope = sessionScope,
            events = events,
            initialPositionMs = initialPositionMs,
            streamType = mediaPayload.stream.streamingType
        ) { skipInsertedContent() }

    /**
     * Depends on sgaiPlaybackSession being initialized above, because property initializers run in
     * declaration order.
     */
    val config = sgaiConfigProvider.getConfig(sgaiPlaybackSession.isLive)

    val sgaiEventHandler =
        SgaiEventHandler(
            videoPlayer = player,
            sessionScope = sessionScope,
            events = events,
            sgaiEventFlow = sgaiEventFlow,
            convivaEventFlow = convivaEventFlow,
            interstitialController = interstitialController
        )

    /**
     * Only StreamingType.LIVE gets the live processor, fed by scheduled break sessions; every
     * other streaming type gets the VOD processor, fed by scheduled interstitials. asFlow adapts
     * the controller's Rx2 streams, and both processors emit progress every
     * breakProgressEventIntervalMs.
     */
    val dmpBreakEventProcessor: BreakEventProcessor =
        if (mediaPayload.stream.streamingType == StreamingType.LIVE) {
            LiveBreakEventProcessor(
                player = player,
                sessionScope = sessionScope,
                events = events,
                breakSessionFlow = interstitialController.breakScheduled.asFlow(),
                delayMs = config.breakProgressEventIntervalMs
            )
        } else {
            VodBreakEventProcessor(
                player = player,
                sessionScope = sessionScope,
                events = events,
                interstitialSessionFlow = interstitialController.interstitialScheduled.asFlow(),
                delayMs = config.breakProgressEventIntervalMs
            )
        }

    fun skipInsertedContent() = sgaiInsertionManager.skipInsertedContent()

    /**
     * A getter, so each read returns the processor's current list rather than a snapshot taken at
     * construction.
     */
    val breaks: List<BreakInfo> get() = dmpBreakEventProcessor.breaks

    init {
        // The init block runs after all property initializers above it, so every component passed
        // here already exists. breakSessionsProvider is a lambda, so the manager reads the
        // controller's break sessions at call time.
        sgaiInsertionManager.bindPlayer(
            player = player,
            dmpBreakEventProcessor = dmpBreakEventProcessor,
            metadataProvider = metadataProvider,
            sgaiEventFlow = sgaiEventFlow,
            breakSessionsProvider = { interstitialController.breakSessions },
            pqoeEventHelper = pqoeEventHelper,
            onDateRangeCallback = { dateRangeList, manifestStartTimeMs ->
                sgaiPlaybackSession.playlistRetrieved(manifestStartTimeMs, dateRangeList)
            },
            liveBreakSkipStrategy = liveBreakSkipStrategy,
            onInferredLiveEdgePosition = { position ->
                // Without a given start position, the position is inferred from the stream.
                if (initialPositionMs == C.TIME_UNSET) {
                    // Runs only when no start position was given (C.TIME_UNSET). An explicit
                    // initialPositionMs is therefore never overridden by the inferred live edge,
                    // and both the session and the plugin receive the same inferred value.
                    sgaiPlaybackSession.updateInferredPosition(position)
                    sgaiPlugin.positionChanged(position)
                }
            }
        )

        // isLinear is fixed to true here. The skip button appears only when the payload has
        // auxiliary insertions, and partial skipping follows the live skip strategy.
        sgaiPlugin.init(
            userAgent = sessionApi.userAgent,
            isLinear = true,
            showSkipButton = mediaPayload.hasAuxiliaryInsertions(),
            isPartialSkipAllowed = liveBreakSkipStrategy.canSkipAd(),
            sgaiConfig = config
        )

        sgaiPlugin.ampProvider.apply {
            providePlaybackSession(sgaiPlaybackSession)
            // Inside apply the receiver is ampProvider, so the helper's controller is named
            // through this@SgaiPlayerHelper.
            provideInterstitialController(this@SgaiPlayerHelper.interstitialController)
        }

        // Runs last, after the plugin has received the session that this call prepares.
        initSgaiPlaybackSession(mediaPayload)
    }

    private fun initSgaiPlaybackSession(sgaiMediaPayload: MediaPayload) {
        val sgaiMediaSource = sgaiMediaPayload.firstSource()
        // firstSource may return null; the safe call then passes null into toInsertionUrlInfo
        // rather than failing.
        val sgaiInsertionUrlInfo = sgaiMediaSource?.insertion.toInsertionUrlInfo()
        val dmpStreamSessionInfo =
            DMPStreamSessionInfo(
                sgaiMediaPayload.availId() ?: "",
                playbackSessionId
            )

        // When the stream has no insertion block, every converter below receives null.
        val insertionRecipe = InsertionRecipe(
            sgaiMediaPayload.stream.insertion?.points.asListDmpInsertionPoint(),
            sgaiMediaPayload.stream.insertion?.adSession.toDmpAdSession(),
            sgaiMediaPayload.stream.insertion?.ranges.asListDmpLiveInterstitialType(),
            sgaiMediaPayload.stream.insertion?.mode.toDmpInsertionMode()
        )

        sgaiPlaybackSession.beforeStreamLoaded(
            sgaiInsertionUrlInfo,
            insertionRecipe,
            dmpStreamSessionInfo
        )
    }

    /**
     * Prefers the active break over the active interstitial. InsertionTimeoutEvent is emitted in
     * every case, and skipInsertedContent runs even when neither session is active.
     */
    internal fun onExcessiveAdBufferTimeout() {
        val activeSession = interstitialController.activeBreak ?: interstitialController.activeInterstitial
        sgaiEventFlow.tryEmit(SgaiEvent.InsertionTimeoutEvent)

        when (activeSession) {
            is SgaiBreakSession -> {
                sgaiEventFlow.tryEmit(
                    SgaiEvent.LiveBreakExcessiveAdBufferTimeoutEvent(activeSession.groupIndex)
                )
                // prepareForBeaconing is set on both skip paths; only the break path also emits an
                // event carrying the group index.
                activeSession.skipBreak(prepareForBeaconing = true)
            }
            is SgaiInterstitialSession -> {
                activeSession.skipInterstitial(prepareForBeaconing = true)
            }
        }

        skipInsertedContent()
    }

    /**
     * Releases the processor and event handler before the plugin, and unbinds the player from the
     * insertion manager last.
     */
    fun release() {
        dmpBreakEventProcessor.release()
        sgaiEventHandler.release()
        sgaiPlugin.release()
        sgaiInsertionManager.releasePlayer()
    }
}

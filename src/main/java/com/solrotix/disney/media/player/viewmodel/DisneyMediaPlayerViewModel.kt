/*
 * Drives a media player: process turns PlayerIntent calls into loading, pausing, resuming,
 * backgrounding and releasing a playback session, and keeps the chosen media and resume position
 * in the SavedStateHandle. A load resolves the media to an airing or a clip, builds
 * MediaSessionParams and asks the authorizing playback service for a session inside an MVI intent,
 * whose Job is kept so a later load, an error or clearing can cancel it. The session is handed to
 * SessionManager, and its events return through dispatchEvent, which feeds analytics, the shared
 * MediaPlayerViewModel flows and the seekbar ad markers. One PlaybackAnalytics instance is
 * replaced at each session start and shut down on release, error or replacement. UI state changes
 * go through reduce on mviStore.
 */
package com.solrotix.disney.media.player.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.PodPosition
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.AuthorizationType
import com.evtetec.dmp.TimelineInfo
import com.solrotix.analytics.tracker.comscore.video.configuration.isNotNullOrEmpty
import com.solrotix.auth.adobe.core.AdobeAuthStore
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.analytics.AnalyticsConfig
import com.solrotix.disney.media.player.analytics.AnalyticsSessionInfo
import com.solrotix.disney.media.player.analytics.PlaybackAnalytics
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase
import com.solrotix.disney.media.player.analytics.actions.QuadrantStateEvent
import com.solrotix.disney.media.player.data.ProviderResult
import com.solrotix.disney.media.player.data.VodContentRepository
import com.solrotix.disney.media.player.features.debug.DebugAdobeViewModel
import com.solrotix.disney.media.player.features.multiview.MultiviewStateHolder
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.ui.components.mediaseekbar.LiveMediaNoThumbSeekbarStyle
import com.solrotix.disney.media.player.ui.components.mediaseekbar.LiveMediaSeekbarStyle
import com.solrotix.disney.media.player.ui.components.mediaseekbar.MediaSeekBarStyle
import com.solrotix.disney.media.player.ui.components.mediaseekbar.VodMediaSeekBarStyle
import com.solrotix.disney.media.player.ui.components.messaging.models.AdMessagingUiState
import com.solrotix.disney.media.player.ui.components.messaging.models.GeneralMessagingUiState
import com.solrotix.disney.media.player.ui.components.seekbar.models.Marker2
import com.solrotix.disney.media.player.ui.utils.calculatePercentage
import com.solrotix.logging.Loggable
import com.solrotix.media.init.AuthorizingPlaybackService
import com.solrotix.media.init.PlaybackFlowContext
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.media.init.ad.AdInfoSource
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.MviViewModel2
import com.solrotix.mvi.createViewModel
import com.solrotix.mvi.reduce
import com.solrotix.watchespn.sdk.Airing
import dagger.Lazy
import java.util.concurrent.Executors
import javax.inject.Provider
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The playback service sits behind a Lazy and is only fetched when launchPlayback calls get. The
 * analytics Provider is asked for an instance at every session start. playerState is the shared
 * state that both the session handling and the UI collectors read and write.
 */
class DisneyMediaPlayerViewModel(
    private val savedStateHandle: SavedStateHandle,
    initialState: DisneyMediaPlayerViewState,
    private val playbackServiceManager: Lazy<AuthorizingPlaybackService>,
    private val mediaWatchProvider: VodContentRepository,
    private val dmpAdParameters: AdInfoSource,
    private val accessibilitySettings: AccessibilityText,
    private val debugSettings: DebugAdobeViewModel,
    private val authManager: AdobeAuthStore?,
    private val analyticsSessionManagerProvider: Provider<PlaybackAnalytics>,
    private val analyticsAppDataCallback: AnalyticsConfig,
    internal val analyticsActionManager: ActionHandler,
    internal val playerState: MediaPlayerViewModel,
    private val playbackFlowTracker: PlaybackFlowListener,
    private val multiviewManager: MultiviewStateHolder
) : ViewModel(), Loggable {

    /**
     * Null until the first session starts. The field is never reset after shutdown, so a later
     * release or error calls shutdown again on the same instance until the next session replaces
     * it.
     */
    private var analyticsManager: PlaybackAnalytics? = null
    /**
     * Holds the Job of the latest launchPlayback. cancelPlaybackJob cancels it and sets it to
     * null, so at most one tracked session start is pending.
     */
    private var playbackJob: Job? = null
    /**
     * Set from BreakStartedEvent and cleared by BreakEndedEvent and by each Load intent.
     */
    private var currentBreakId: String? = null
    /**
     * Filled only by LoadFromMultiview with the media data that was saved before the switch.
     */
    private var currentMedia: MediaPlayerLoadData? = null

    // Single-threaded dispatcher owned by this view model, closed in onCleared.
    private val dispatcher: CoroutineDispatcher = Executors.newFixedThreadPool(1).asCoroutineDispatcher()

    /**
     * Holds the current session and the job that forwards its events. releaseSession cancels and
     * nulls both, and its null check is what every resume, pause and query here relies on.
     */
    private val sessionHolder = SessionManager(playerState, playbackFlowTracker)

    /**
     * launchIntent on this store returns a Job, which is how launchPlayback and
     * updateSeekbarAdBreaks hand their work back to callers.
     */
    val mviStore = createViewModel(initialState, savedStateHandle, dispatcher)
    /**
     * Carries Scrub and ScrubEnd from process to the collector in init. With no replay and no
     * buffer, an intent emitted while nothing collects is dropped.
     */
    private val intentEvents = MutableSharedFlow<PlayerIntent>()

    // The params of the session being started; canStartOver reads its airing.
    private val sessionParams = MutableStateFlow<MediaSessionParams?>(null)

    init {
        // combine only emits once both flows have a value, and it pairs again whenever either side
        // changes. So after a Scrub, a later break event re-runs the check with that same Scrub.
        // The null that a Load pushes into playerEvents is filtered out, so the last real event is
        // kept.
        mviStore.launchIntent {
            // As CollectMessageResults: each scrub intent is paired with the latest session event.
            // A scrub during an ad break shows the ad message; the end of a scrub clears it.
            combine(intentEvents, playerState.playerEventState.filterNotNull()) { intent, event -> intent to event }
                .collect { (intent, event) ->
                    when (intent) {
                        is PlayerIntent.Scrub -> if (event is PlaybackSessionEvent.BreakEvent ||
                            event is PlaybackSessionEvent.BreakContentEvent
                        ) {
                            // isKeyPlay comes from the current view state. true selects
                            // warningVideoAdMessage, false selects seekWhileAdPlaying.
                            reduce { buildMessagingState(isKeyPlay) }
                        }
                        is PlayerIntent.ScrubEnd -> reduce { copy(messagingUiState = GeneralMessagingUiState()) }
                        else -> Unit
                    }
                }
        }
        mviStore.launchIntent {
            // saveMediaData writes selectedAiringState, so every saved media change recomputes the
            // seekbar style. Null media, or media without an airing, gives the VOD style.
            playerState.selectedAiringState.collect { media ->
                reduce {
                    copy(
                        footerControlsUiState = footerControlsUiState.copy(
                            mediaSeekbarUIState = footerControlsUiState.mediaSeekbarUIState.copy(
                                style = media?.airing.seekbarModeFor()
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Three outcomes. A null or non-live airing gives VodMediaSeekBarStyle. A live airing that
     * allows start over gives LiveMediaSeekbarStyle. Any other live airing gives
     * LiveMediaNoThumbSeekbarStyle.
     */
    private fun Airing?.seekbarModeFor(): MediaSeekBarStyle {
        // A null receiver counts as not live, so it falls to the VOD branch.
        val live = this?.live() ?: false
        return when {
            live && this != null && this.allowStartOver() -> LiveMediaSeekbarStyle
            live -> LiveMediaNoThumbSeekbarStyle
            else -> VodMediaSeekBarStyle
        }
    }

    /**
     * Pairs the timeline with the program whose play state is Playing. programInfo is null when
     * there is no session or no program is playing.
     */
    private suspend fun TimelineInfo.combineTimelineWithProgram(): TimelineInfoWrapper {
        return TimelineInfoWrapper(
            timelineInfo = this,
            programInfo = findPlayingProgram()
        )
    }

    /**
     * Reports the context to the tracker, picks the partner, builds and publishes the params,
     * cancels any earlier start, stops early for upcoming airings, and finally launches the
     * session with the chosen start position.
     */
    private suspend fun startPlayback(request: MediaPlayerLoadData, airings: DmpAiringsWrapper) {
        val airing = airings.airingToPlay
        val startType = request.startType
        // Writes into the airing object itself, so the series id also shows wherever this same
        // airing is referenced.
        airing.seriesId = request.seriesId
        playbackFlowTracker.onContextReady(
            PlaybackFlowContext(
                contentId = airing.id,
                streamType = when {
                    // The checks run in order. Any type other than "LIVE" is VOD whatever its
                    // network. A LIVE airing off the "linear" network is EVENT. A linear re-air is
                    // LINEAR_REAIR, and the rest is LINEAR.
                    airing.type != "LIVE" -> PlaybackSession.StreamType.VOD
                    airing.getNetworkType() != "linear" -> PlaybackSession.StreamType.EVENT
                    airing.isReAir -> PlaybackSession.StreamType.LINEAR_REAIR
                    else -> PlaybackSession.StreamType.LINEAR
                }.name,
                startType = startType,
                isMuted = request.isMuted
            )
        )

        // Conviva partner follows the airing's authorization types.
        val partner = when {
            // The first matching branch wins. An airing whose authTypes are ["DIRECT", "MVPD"]
            // gets ESPN_TVE, not ESPN. An empty list falls to ESPN_COM.
            airing.authTypes.any { it == "MVPD" || it == "OPEN" || it == "ISP" } ->
                PlaybackSession.ConvivaPartner.ESPN_TVE
            airing.authTypes.any { it == "DIRECT" } -> PlaybackSession.ConvivaPartner.ESPN
            else -> PlaybackSession.ConvivaPartner.ESPN_COM
        }

        // The arguments are positional, so their order must follow the AiringSessionParams
        // constructor. The null fills one fixed slot.
        val params = MediaSessionParams.AiringSessionParams(
            dmpAdParameters,
            request.playLocation,
            request.playerLocation.orEmpty(),
            partner,
            airing,
            request.viewerId,
            request.dsSessionId,
            null,
            request.isMuted
        )

        // Publishes params to sessionParams before its check, so canStartOver below reads this
        // airing. If it throws, the exception leaves before the earlier job is cancelled and
        // reaches the failure handler in loadMedia.
        validateMultiview(params)

        // Cancelling here, before a new job is stored, stops an older session start from applying
        // its session after this one.
        cancelPlaybackJob()

        // An upcoming airing gets a NotEntitled error and no playback job. sessionParams still
        // holds its params.
        if (params.airing.upcoming()) {
            playerState.resumeEvents.emit(PlaybackError.NotEntitled(null, null))
            return
        }

        // For example, a live airing with a saved 90000 ms and no start over joins at LiveEdge.
        // With start over it resumes at 90000. With start type "sfb" it starts at Start even if a
        // position was saved. On-demand airings resume at any saved position, or else at Start.
        val startPosition = when {
            airing.live() && startType == "sfb" -> PositionType.Start
            airing.live() -> savedStateHandle.get<Long>("SAVED_PLAYBACK_POSITION_MS")
                ?.takeIf { canStartOver() }
                ?.let { PositionType.Position(it) }
                ?: PositionType.LiveEdge
            else -> savedStateHandle.get<Long>("SAVED_PLAYBACK_POSITION_MS")
                ?.let { PositionType.Position(it) }
                ?: PositionType.Start
        }

        playbackJob = launchPlayback(params, startPosition)
    }

    private suspend fun startVodPlayback(
        scope: MviViewModel2<DisneyMediaPlayerViewState>,
        vod: ProviderResult.ClipResult,
        request: MediaPlayerLoadData
    ) {
        // With no airing params, canStartOver returns false and Background sees no live session,
        // so a VOD position is always saved on backgrounding.
        sessionParams.emit(null)
        val clip = vod.clip

        playbackFlowTracker.onContextReady(
            PlaybackFlowContext(
                contentId = clip.id,
                streamType = "VOD",
                startType = request.startType,
                isMuted = request.isMuted
            )
        )

        cancelPlaybackJob()

        // Positional like the airing params. The autoplay flag comes from the player location, and
        // the flag after it is true only for start type "cutl".
        val vodRequest = MediaSessionParams.VodSessionParams(
            dmpAdParameters,
            request.playLocation,
            request.playerLocation.orEmpty(),
            mediaWatchProvider,
            clip,
            request.viewerId,
            request.dsSessionId,
            null,
            request.playerLocation.isAutoPlayTrigger(),
            request.startType == "cutl",
            request.isMuted,
            request.gameId
        )
        clip.subtype.equals("sc4u", ignoreCase = true)

        // VOD resumes any saved position, with no start-over check.
        val resumePosition = savedStateHandle.get<Long>("SAVED_PLAYBACK_POSITION_MS")
        val startPosition = resumePosition?.let { PositionType.Position(it) } ?: PositionType.Start

        playbackJob = launchPlayback(vodRequest, startPosition)
    }

    /**
     * Session creation runs inside an MVI intent, and the returned Job is stored so that
     * cancelPlaybackJob can stop it. Analytics start before the session is applied. Any failure
     * from authorizeWithOptions is routed to handleError, together with the content id context.
     * The service is called as StartPlaybackSessionCoroutine calls it.
     */
    private fun launchPlayback(request: MediaSessionParams, startPosition: PositionType): Job = mviStore.launchIntent {
        // As the compiled state updates of the session start (ContainerDispatchFunction and
        // SubscriptionFunctionWithArgs): liveness and the header's title and subtitle follow the
        // params; the load data's subtitle wins when it is not empty.
        val subtitle = getSavedMediaData()?.subTitle
        // Runs before authorization, so the header shows the title even if the start later fails.
        // For example, a saved subTitle of "" gives the request's description.
        reduce {
            copy(
                isLiveContent = request.live,
                headerControlsUiState = headerControlsUiState.copy(
                    title = request.name,
                    subtitle = if (subtitle.isNullOrEmpty()) request.description else subtitle
                )
            )
        }
        // True only when the request has DVR and its sessionId equals one of the five listed
        // strings exactly. With hasDvr false, the list is never consulted.
        val isHSV = request.hasDvr && request.sessionId in listOf(
            "HSV",
            "Auto Play Gameblock",
            "Home Feed Carousel",
            "Watch Tab Carousel",
            "Live Tile Row",
        )
        runCatching {
            // "continuous-play" is sent as "autoplay", and any other start type passes through
            // unchanged. In the map sum, entries from DefaultDebugParams.defaultParams replace the
            // fixed entry when a key repeats.
            val convivaInitParameters = PlaybackSession.ConvivaInitParameters(
                assetName = request.name,
                playerLocation = request.sessionId.orEmpty(),
                prt = request.convivaPartner,
                sessionId = request.subscriptionTier.orEmpty(),
                startType = if (request.startType == "continuous-play") "autoplay" else request.startType,
                viewerId = request.contentTag.orEmpty(),
                extras = mapOf(Pair("exp_autoplaytiles", "1")) + DefaultDebugParams.defaultParams,
            )
            // An empty sportName falls back to defaultValueSport, and mvpd is always sent empty.
            val convivaMediaParameters = PlaybackSession.ConvivaMediaParameters(
                alternateBroadcast = request.feedType,
                channel = request.networkName,
                franchise = analyticsAppDataCallback.franchise.orEmpty(),
                genre = analyticsAppDataCallback.genre,
                language = request.language,
                league = request.leagueName,
                multiview = request.multiview,
                mvpd = "",
                programType = request.programType,
                sport = request.sportName.ifEmpty { analyticsAppDataCallback.defaultValueSport },
                streamType = request.streamType,
                extras = mapOf(Pair("exp_autoplaytiles", "1")),
            )
            // Dagger's Lazy yields the same service on every get. Every argument is positional.
            // The literal false is fixed, and the multiview flag is true for any value other than
            // Multiview.NA.
            playbackServiceManager.get().authorizeWithOptions(
                request.playbackId,
                request.authTypes,
                request.unauthParams,
                request.adobeRss,
                startPosition,
                convivaInitParameters,
                convivaMediaParameters,
                request.adIdentity,
                isHSV,
                false,
                request.multiview != PlaybackSession.Multiview.NA,
                request.live,
                request.streamType.name,
                playbackFlowTracker,
                dmpAdParameters.ageBand(),
            )
        }.onSuccess { sessionControl ->
            startAnalyticsSession(request, getSavedMediaData()?.playerLocation)
            // Analytics start first, so events that the new session emits once applied reach the
            // new manager and not the old one.
            applySession(sessionControl = sessionControl, autoplay = true)
            // As StartPlaybackSessionCoroutine: the session id, then its state ("SessionCreatedSuccess").
            playbackFlowTracker.setSessionId(sessionControl.playbackSessionId)
            // The tracker receives the name of the session's current state right after the session
            // is applied.
            playbackFlowTracker.onLicenseRequest(sessionControl.sessionState().name)
        }.onFailure {
            // Rethrowing cancellation keeps a deliberate cancelPlaybackJob from being reported as
            // a playback error.
            if (it is CancellationException) throw it
            // When no media data is saved, the context is an empty map.
            handleError(this, it, getSavedMediaData()?.let { data -> buildContentContext(data) }.orEmpty())
        }
    }

    private suspend fun startAnalyticsSession(request: MediaSessionParams, playLocation: String?) {
        // A null or empty location leaves the earlier playLocation in place.
        if (playLocation.isNotNullOrEmpty()) {
            analyticsAppDataCallback.playLocation = playLocation ?: ""
        }
        // A fresh analytics manager comes from the provider on every session start. The previous
        // one is shut down just before it is replaced.
        analyticsManager?.shutdown()
        analyticsManager = analyticsSessionManagerProvider.get()
        val manager = analyticsManager ?: return
        // The session info is sent before the airing or VOD session starts, so the start carries
        // the current captions, start type and auth label.
        updateAnalyticsSession()
        when (request) {
            is MediaSessionParams.AiringSessionParams -> manager.startAiringSession(request.airing)
            is MediaSessionParams.VodSessionParams -> manager.startVodSession(request.vod)
        }
        // The multiview state holder shares the same manager, so its actions are tracked in this
        // session.
        multiviewManager.analytics = manager
    }

    /**
     * The airings list is cleared before the new session is assigned. Session events are routed
     * to dispatchEvent.
     */
    private suspend fun applySession(sessionControl: PlaybackSessionControl, autoplay: Boolean) {
        // Clearing airingIdState also means updateSeekbarAdBreaks keeps all markers until some
        // code sets airings again.
        playerState.airingIdState.value = null

        // Events are collected on viewModelScope, not on the MVI store. The target is the saved
        // playLocation, or an empty string when none is saved.
        sessionHolder.assignSession(
            session = sessionControl,
            target = getSavedMediaData()?.playLocation.orEmpty(),
            coroutineScope = viewModelScope,
            onEvent = ::dispatchEvent
        )
        // launchPlayback always passes true here, so the session starts playing as soon as it is
        // applied.
        sessionHolder.currentSession?.start(autoplay)
    }

    /**
     * This reports the error and stops the job and analytics. The pending playback
     * job is cancelled even though this code may be running inside it.
     */
    private suspend fun handleError(
        scope: MviViewModel2<DisneyMediaPlayerViewState>,
        throwable: Throwable,
        context: Map<String, String?>
    ) {
        // The tracker and the error stream are told first, and the job is cancelled only
        // afterwards, since this may run inside that very job.
        playbackFlowTracker.onException(throwable, context)
        playerState.pauseEvents.emit(throwable.toErrorInfo())
        scope.sendEvent { NoOpMviIntent() }
        cancelPlaybackJob()
        analyticsManager?.shutdown()
    }

    private fun DisneyMediaPlayerViewState.buildMessagingState(keyPlay: Boolean): DisneyMediaPlayerViewState {
        val accessibility = accessibilitySettings
        val messageText = if (keyPlay) {
            accessibility.warningVideoAdMessage
        } else {
            accessibility.seekWhileAdPlaying
        }
        return copy(
            messagingUiState = AdMessagingUiState(
                message = messageText,
                adText = accessibility.ad
            )
        )
    }

    /**
     * Chooses videoId, then airingId, then the airing's own id. When all are absent, the map holds
     * a null value.
     */
    private fun buildContentContext(data: MediaPlayerLoadData) = buildMap {
        put("playback.content.id", data.videoId ?: data.airingId ?: data.airing?.id)
    }

    /**
     * When no data is passed, the saved media data is used. If neither exists, nothing is loaded.
     * As FetchAiringFromGraphContinuation does, media that carries an airing plays it as is;
     * anything else is looked up, and an airing result takes the live path, a clip the VOD path.
     * Any failure of the lookup or the start goes to handleError with the content id context.
     */
    private fun loadMedia(data: MediaPlayerLoadData?) {
        mviStore.launchIntent {
            // Explicit data wins over saved data. With neither, the intent ends with no tracker
            // calls.
            val media = data ?: getSavedMediaData() ?: return@launchIntent
            // The tracker hears the request ("PlaybackRequested"), then the lookup ("AiringFetching"),
            // and that the lookup is skipped ("AiringReused") when the load data carries the airing.
            playbackFlowTracker.onSessionStarted()
            // Exceptions thrown by startPlayback, such as the multiview check, also end in
            // onFailure.
            runCatching {
                playbackFlowTracker.onSeek()
                val airing = media.airing
                // Reusing the carried airing skips fetchVod entirely, and its allAirings are
                // passed along as they are.
                if (airing != null) {
                    playbackFlowTracker.onSessionEnded()
                    startPlayback(media, DmpAiringsWrapper(airingToPlay = airing, allAirings = media.allAirings))
                } else {
                    when (val result = mediaWatchProvider.fetchVod(media.toPlayerRequest())) {
                        is ProviderResult.AiringResult -> startPlayback(media, result.dmpAiringsWrapper)
                        is ProviderResult.ClipResult -> startVodPlayback(this, result, media)
                    }
                }
            }.onFailure { handleError(this, it, buildContentContext(media)) }
        }
    }

    /**
     * Read fresh on every call, so every caller sees the latest saveMediaData.
     */
    private fun getSavedMediaData(): MediaPlayerLoadData? =
        savedStateHandle.get<MediaPlayerLoadData>("SAVED_MEDIA_DATA")

    /**
     * Returns null when there is no session or when no program is in the Playing state.
     */
    private suspend fun findPlayingProgram(): ProgramInfo? {
        return sessionHolder.currentSession?.getPrograms()?.firstOrNull { it.programPlayState == ProgramPlayState.Playing }
    }

    fun process(intent: PlayerIntent) {
        when (intent) {
            is PlayerIntent.Load -> {
                val media = intent.mediaPlayerLoadData
                // Each Load clears the seek event, airing ids, player event, break id and
                // messaging before deciding what to play. These run whichever branch follows.
                mviStore.launchIntent { playerState.seekEvents.emit(null) }
                playerState.airingIdState.value = null
                playerState.playerEvents.tryEmit(null)
                currentBreakId = null
                mviStore.launchIntent { reduce { copy(messagingUiState = GeneralMessagingUiState()) } }
                dmpAdParameters.setPlayerLocation(media.playerLocation)
                when {
                    // Media is compared with ==. If it equals the saved data and a session exists,
                    // playback resumes. If it equals the saved data but there is no session, it
                    // reloads and keeps the saved position. Any other media is saved and loaded.
                    media == getSavedMediaData() && sessionHolder.currentSession != null -> {
                        sendResumeAnalytics()
                        sessionHolder.currentSession?.resume()
                    }
                    media == getSavedMediaData() && sessionHolder.currentSession == null -> loadMedia(media)
                    else -> {
                        saveMediaData(media)
                        val position = media.resumePositionMs
                        // Only a positive position is stored. If the new data differs by == but
                        // shares the airingId, saveMediaData keeps the old position, and a
                        // resumePositionMs of 0 leaves it in place.
                        if (position > 0L) {
                            savedStateHandle["SAVED_PLAYBACK_POSITION_MS"] = position
                        }
                        loadMedia(media)
                    }
                }
            }

            is PlayerIntent.LoadFromMultiview -> {
                // The media data before the switch is kept in currentMedia before the multiview
                // airing replaces it. The viewer id is carried over from the previous data.
                releaseSession(ReleaseCause.User)
                // Read before saveMediaData overwrites it, so its viewerId can be carried over.
                currentMedia = getSavedMediaData()
                saveMediaData(
                    MediaPlayerLoadData(
                        airingId = intent.airingId,
                        isAuthenticatedContent = true,
                        viewerId = currentMedia?.viewerId.orEmpty()
                    )
                )
                // The new data holds only an airingId, so loadMedia fetches the airing. A
                // different airingId also clears the saved position.
                getSavedMediaData()?.let { loadMedia(it) }
            }

            PlayerIntent.Play -> {
                // Analytics run before the session call. With no session, only the analytics are
                // sent.
                sendResumeAnalytics()
                sessionHolder.currentSession?.resume()
            }

            PlayerIntent.Pause -> {
                // Mirrors Play: the analytics are sent even when there is no session to pause.
                sendPauseAnalytics()
                sessionHolder.currentSession?.pause()
            }

            is PlayerIntent.Scrub,
            is PlayerIntent.ScrubEnd -> mviStore.launchIntent { intentEvents.emit(intent) }

            // On-demand positions are always saved; a live position is saved only when start-over
            // is allowed. Otherwise a stored null clears the position, so a live stream later
            // rejoins at the live edge.
            PlayerIntent.Background -> {
                sendPauseAnalytics()
                // The position is read after the job is cancelled but before release. With no
                // timeline yet, null is stored, which clears any earlier position.
                cancelPlaybackJob()
                if (canStartOver() || sessionParams.value?.live != true) {
                    savedStateHandle["SAVED_PLAYBACK_POSITION_MS"] = playerState.currentProgram.value?.timelineInfo?.playheadPosition
                }
                releaseSession(ReleaseCause.Backgrounded)
            }

            is PlayerIntent.TrackingAction -> analyticsActionManager.handle(intent.action)

            // Safe to repeat, because releaseSession does nothing when no session is held.
            PlayerIntent.ReleaseSession -> releaseSession(ReleaseCause.User)

            else -> Unit
        }
    }

    /**
     * Nothing happens when no session is held, so repeated releases are harmless. The session is
     * released with ReleaseCause.User whatever cause is passed.
     */
    private fun releaseSession(cause: ReleaseCause) {
        // The event job is cancelled before release, so dispatchEvent receives no further events.
        // Analytics are shut down and the shared airing and error state are reset.
        sessionHolder.let {
            if (it.currentSession != null) {
                // The release is reported with its cause ("SessionReleased" in the tracker).
                playbackFlowTracker.onAdEnded(cause.name)
                it.sessionJob?.cancel()
                it.sessionJob = null
                it.currentSession?.release(ReleaseCause.User, false)
                analyticsManager?.shutdown()
                playerState.airingIdState.value = null
                it.currentSession = null
                // Clearing errorState last means a Load after an error starts with no stale error.
                playerState.errorState.value = null
            }
        }
    }

    /**
     * Media counts as the same when the videoIds match and are non-null, or when the airingIds
     * are equal. Switching to different media drops the saved playback position.
     */
    private fun saveMediaData(data: MediaPlayerLoadData?) {
        // For example, prior videoId "v1" and new videoId "v1" count as the same, whatever the
        // airingIds. Two items with null videoIds and null airingIds also count as the same, so
        // their position is kept. A first save after nothing counts as different.
        val prior = savedStateHandle.get<MediaPlayerLoadData>("SAVED_MEDIA_DATA")
        val sameMedia = if (prior != null && data != null) {
            (prior.videoId != null && prior.videoId == data.videoId) || prior.airingId == data.airingId
        } else {
            prior == data
        }
        if (!sameMedia) {
            savedStateHandle.set<Long>("SAVED_PLAYBACK_POSITION_MS", null)
        }
        savedStateHandle["SAVED_MEDIA_DATA"] = data
        // Publishing the selection restarts the seekbar style computation in init.
        playerState.selectedAiringState.value = data
    }

    private suspend fun validateMultiview(params: MediaSessionParams) {
        // Published before the check, so the params stay visible to canStartOver and Background
        // even when the check throws.
        sessionParams.emit(params)
        val multiviewAirings = (params as? MediaSessionParams.AiringSessionParams)?.airing?.multiviewAirings
        if (!multiviewAirings.isNullOrEmpty()) {
            throw IllegalStateException("Multiview is not enabled")
        }
    }

    /**
     * Matches exactly and is case-sensitive. null and any other string give false.
     */
    private fun String?.isAutoPlayTrigger(): Boolean = when (this) {
        "autoplay-tile",
        "autoplay",
        "continuous-play" -> true
        else -> false
    }

    private fun canStartOver(): Boolean {
        // False for VOD sessions, where the params are null, and before any airing session has
        // been set up.
        return (sessionParams.value as? MediaSessionParams.AiringSessionParams)?.airing?.allowStartOver() == true
    }

    private fun cancelPlaybackJob() {
        // Cancelling a job that has already finished has no effect, so repeated calls are
        // harmless.
        playbackJob?.cancel()
        playbackJob = null
    }

    private fun sendResumeAnalytics() {
        // Acts only for autoplay player locations. Resuming ends the Mute phase and starts the
        // InFocusUser phase.
        getSavedMediaData()?.playerLocation?.let { location ->
            when {
                location.isAutoPlayTrigger() -> {
                    analyticsManager?.trackAction(QuadrantStateEvent.Mute(PlaybackPhase.END, null))
                    analyticsManager?.trackAction(QuadrantStateEvent.InFocusUser(PlaybackPhase.START, null))
                }
            }
        }
    }

    private fun sendPauseAnalytics() {
        // The reverse of sendResumeAnalytics: pausing ends InFocusUser and starts Mute, again only
        // for autoplay locations.
        getSavedMediaData()?.playerLocation?.let { location ->
            when {
                location.isAutoPlayTrigger() -> {
                    analyticsManager?.trackAction(QuadrantStateEvent.InFocusUser(PlaybackPhase.END, null))
                    analyticsManager?.trackAction(QuadrantStateEvent.Mute(PlaybackPhase.START, null))
                }
            }
        }
    }

    override fun onCleared() {
        // The job is cancelled and the session released before super.onCleared, and the dispatcher
        // is closed last.
        cancelPlaybackJob()
        // The release is reported with ApplicationExit, though the session itself is released with
        // ReleaseCause.User.
        releaseSession(ReleaseCause.ApplicationExit)
        super.onCleared()
        (dispatcher as? ExecutorCoroutineDispatcher)?.close()
    }

    fun dispatchEvent(event: PlaybackSessionEvent) {
        // Every event reaches analytics before any other handling.
        analyticsManager?.trackPlaybackEvent(event)
        when (event) {
            is PlaybackSessionEvent.BreakContentEvent,
            is PlaybackSessionEvent.BreakEvent -> {
                // These two types feed the scrub messaging collector in init.
                playerState.playerEvents.tryEmit(event)
                when (event) {
                    is PlaybackSessionEvent.BreakStartedEvent -> {
                        currentBreakId = event.breakInfo.id
                        // The id is passed as a lambda, so the marker for this break is flagged
                        // active.
                        updateSeekbarAdBreaks { event.breakInfo.id }
                    }
                    is PlaybackSessionEvent.BreakEndedEvent -> {
                        currentBreakId = null
                        // A null provider leaves every marker inactive.
                        updateSeekbarAdBreaks(null)
                    }
                    else -> Unit
                }
            }
            is PlaybackSessionEvent.PlaybackSessionStateChangedEvent -> {
                val newState = event.newState
                val error = event.error
                // The tracker sees every state change, whether or not it is an error.
                playbackFlowTracker.onPlaybackState(newState, error)
                // dispatchEvent is not a suspend function, so each emit is launched on
                // viewModelScope.
                viewModelScope.launch { playerState.videoIdState.emit(newState) }
                when (newState) {
                    PlaybackSessionState.Error -> {
                        if (error != null) {
                            viewModelScope.launch { playerState.pauseEvents.emit(error) }
                        }
                        // An error state always releases the session, even when no error object
                        // came with it.
                        releaseSession(ReleaseCause.Error)
                    }
                    else -> Unit
                }
            }
            is PlaybackSessionEvent.TimelineProgressEvent -> {
                // Progress is only tracked while media data identifies some content.
                val media = getSavedMediaData()?.takeUnless {
                    // The saved data must name some content, through an airingId, an airing,
                    // deep links or a non-empty videoId. Otherwise the progress event is ignored.
                    it.airingId == null && it.airing == null && it.deepLinks.isEmpty() &&
                        !it.videoId.isNotNullOrEmpty()
                }
                if (media != null) {
                    val timeline = event.timeline
                    // Each progress event launches a separate intent, and that intent queries the
                    // session's programs again.
                    mviStore.launchIntent {
                        // The timeline is updated on every progress event.
                        playerState.currentProgram.emit(timeline.combineTimelineWithProgram())
                    }
                }
            }
            is PlaybackSessionEvent.CueEvent -> viewModelScope.launch { playerState.seekEvents.emit(event) }
            is PlaybackSessionEvent.ProgramEvent -> viewModelScope.launch { updateAnalyticsSession() }
            is PlaybackSessionEvent.ProfileEvent -> viewModelScope.launch { playerState.retryEvents.emit(event) }
            // MediaPreferencesAppliedEvent only sends Unit on castEvents.
            PlaybackSessionEvent.MediaPreferencesAppliedEvent -> viewModelScope.launch { playerState.castEvents.emit(Unit) }
            is PlaybackSessionEvent.AudioTrackUpdatedEvent -> viewModelScope.launch { updateAnalyticsSession() }
            else -> Unit
        }
    }

    internal suspend fun updateAnalyticsSession() {
        // The info is built at once, and the lambda just returns that snapshot.
        val info = buildAnalyticsSessionInfo()
        analyticsManager?.updateSessionInfo { info }
    }

    /**
     * Builds seekbar ad markers as fractions of the timeline duration. Only breaks whose start
     * falls in [windowPosition, windowPosition + duration) are kept, and their start is shifted
     * to be relative to the window start. With a window starting at 10000
     * ms, a break at 25000 ms becomes 15000 ms; at a duration of 60000 ms its marker starts at
     * 0.25. Nothing is reduced when either the timeline or the break list is null.
     */
    private fun updateSeekbarAdBreaks(breakIdProvider: (() -> String)?): Job {
        return mviStore.launchIntent {
            // Breaks, timeline and airings are read when the intent runs, not when the break event
            // arrived.
            val breaks = sessionHolder.currentSession?.getBreaks()
            val timeline = playerState.currentProgram.value?.timelineInfo
            val airings = playerState.airingIdState.value
            if (timeline != null && breaks != null) {
                // A missing position or duration counts as 0. With a duration of 0, the filter
                // keeps no break, because no start can be both at least windowStart and below it.
                val windowStart = timeline.windowPosition ?: 0L
                val windowDuration = timeline.duration ?: 0L
                val activeBreakId = breakIdProvider?.invoke()
                val markers = breaks
                    .filter {
                        it.startPosition >= windowStart &&
                            it.startPosition < windowDuration + windowStart
                    }
                    .map { it.copy(startPosition = it.startPosition - windowStart) }
                    .map { info ->
                        val total = windowDuration.toDuration(DurationUnit.MILLISECONDS)
                        val windowEnd = windowDuration + windowStart
                        val isActive = info.id == activeBreakId
                        // A break with no duration counts as 1 ms long.
                        var length = info.duration ?: 1L
                        // Breaks running past the seekable window are clipped to its end.
                        if (info.startPosition + length > windowEnd) {
                            length = (windowEnd - info.startPosition).coerceAtLeast(0L)
                        }
                        // The start is never below 0. The end is the start plus the length's share
                        // of the timeline, capped at 1.0f.
                        val start = calculatePercentage(info.startPosition.toDuration(DurationUnit.MILLISECONDS), total)
                            .coerceAtLeast(0.0f)
                        val end = (calculatePercentage(length.toDuration(DurationUnit.MILLISECONDS), total) + start)
                            .coerceAtMost(1.0f)
                        Marker2(info.id, start..end, isActive)
                    }
                // An airing that does not allow start over shows no markers.
                reduce {
                    copy(
                        footerControlsUiState = footerControlsUiState.copy(
                            mediaSeekbarUIState = footerControlsUiState.mediaSeekbarUIState.copy(
                                markers = if (airings != null && !airings.airingToPlay.allowStartOver()) {
                                    emptyList()
                                } else {
                                    markers
                                }
                            )
                        )
                    )
                }
            }
        }
    }

    private suspend fun buildAnalyticsSessionInfo(): AnalyticsSessionInfo {
        // Reads the saved data several times. Each read returns the current saved value.
        val isAutoplay = getSavedMediaData()?.playerLocation.isAutoPlayTrigger()
        val isMuted = getSavedMediaData()?.isMuted == true
        val timedText = sessionHolder.currentSession?.getMediaPreferences()?.timedText
        val media = getSavedMediaData()
        // Known start types map to fixed labels. Otherwise a live airing gives "Watch Live", and
        // anything else, including no media, gives "not applicable".
        val startType = when (media?.startType) {
            "multiview" -> "Multiview"
            "sfb" -> "Start from Beginning"
            "cutl" -> "catch up to live"
            else -> if (media?.airing?.live() == true) "Watch Live" else "not applicable"
        }
        val airing = getSavedMediaData()?.airing
        // False when there is no session or when no break is in the pre-roll position.
        val hasPreRoll = sessionHolder.currentSession?.getBreaks()
            ?.any { it.podPosition == PodPosition.PRE_ROLL } ?: false
        // Captions count only when preferences exist and report timed text as enabled.
        val captionsEnabled = timedText != null && timedText.enabled
        val authorizationType = getAuthorizationLabel()
        // Requires both a "linear" network and a live airing, so a null airing gives false.
        val isLinear = airing?.getNetworkType() == "linear" && airing.live()
        val gameId = airing?.gameId
        // A game id of 0 counts as missing, and the saved gameId is used instead.
        val contentGameId = if (gameId != null && gameId != 0L) {
            gameId.toString()
        } else {
            getSavedMediaData()?.gameId
        }
        return AnalyticsSessionInfo(
            isClosedCaptionActive = captionsEnabled,
            authVODType = authorizationType,
            startType = startType,
            isLiveLinear = isLinear,
            hasPrerollAds = hasPreRoll,
            gameId = contentGameId,
            isMuted = isMuted,
            isAutoplaying = isAutoplay
        )
    }

    /**
     * Direct and TveMvpd map to fixed labels. Any other type, or no session at all, gives "not
     * applicable".
     */
    private suspend fun getAuthorizationLabel(): String =
        when (sessionHolder.currentSession?.getAuthorizationType()) {
            AuthorizationType.Direct -> "ESPN"
            AuthorizationType.TveMvpd -> "mvdp"
            else -> "not applicable"
        }
}

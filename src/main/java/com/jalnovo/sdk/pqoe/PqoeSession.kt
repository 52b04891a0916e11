/*
 * Wires a Pqoe session to an events SDK. Construction registers a JSON adapter factory.
 * initializeSession then builds a PqoeSessionManager from caller-supplied metric and time
 * providers plus an initial state, and returns that manager's playhead data flow. After that,
 * onPqoeEvent routes each PqoeEventType to the matching manager handler, and updateInteractionId
 * rewrites the context held in the state. Both take the manager's monitor as a lock and depend on
 * the manager field, so initializeSession must be called first; each further call replaces the
 * manager.
 */
package com.jalnovo.sdk.pqoe

import com.jalnovo.sdk.events.EventsSdk
import com.jalnovo.sdk.pqoe.events.FlatMapAdapterFactory
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AudioTrackType
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackMode
import com.jalnovo.sdk.pqoe.models.PlayheadData
import com.jalnovo.sdk.pqoe.models.PqoeConfiguration
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ScreenOrientation
import com.jalnovo.sdk.pqoe.models.TimedTextTrackType
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow


/**
 * The dispatcher is Dispatchers.IO unless one is given. It is not used here; it is handed to each
 * PqoeSessionManager as pqoeDispatcher.
 */
class PqoeSession(
    private val config: PqoeConfiguration,
    private val eventsSdk: EventsSdk,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Set only by initializeSession and uninitialized until then; each later call swaps in a fresh
     * manager with fresh state.
     */
    lateinit var pqoeSessionManager: PqoeSessionManager

    init {
        val moshi = Moshi.Builder().build()
        // Runs once per PqoeSession, so each new session adds another FlatMapAdapterFactory to the
        // shared EventsSdk; the factory gets its own default Moshi instance, built on the line
        // above.
        eventsSdk.addJsonAdapterFactory(FlatMapAdapterFactory(moshi))
    }

    /**
     * Builds the starting state for a manager. Nearly every field gets a fixed default; only the
     * context, three playback metrics and the screen orientation come from the caller.
     */
    private fun createPqoeSessionState(
        pqoeConfig: PqoeContext,
        platformMetricsProvider: IPlatformMetricsProvider,
        playbackMetricsProvider: IPlaybackMetricsProvider,
    ): PqoeSessionState {

        // The metrics are read once, so maxAllowedVideoBitrate, mediaBytesDownloaded and
        // mediaDownloadTotalTime below all come from the same snapshot, taken before the manager
        // exists.
        val playbackMetrics: PlaybackMetrics = playbackMetricsProvider.getPlaybackMetrics()

        // Arguments are positional, so they must stay in PqoeSessionState's declared parameter
        // order. Swapping two of the same type, such as any of the many false or 0L entries, would
        // still compile but fill the wrong fields. Text placeholders are the literal string
        // "null", "-1" or an empty string, not Kotlin null.
        return PqoeSessionState(
            AdInsertionType.none,
            null,
            null,
            false,
            0L,
            0L,
            "null",
            emptyList(),
            0,
            emptyList(),
            "null",
            "null",
            "-1",
            pqoeConfig,
            false,
            false,
            false,
            0L,
            false,
            false,
            false,
            0,
            null,
            playbackMetrics.maxAllowedVideoBitrate,
            0L,
            playbackMetrics.mediaBytesDownloaded,
            playbackMetrics.mediaDownloadTotalTime,
            false,
            PlaybackMode.fullScreen,
            0,
            "",
            "",
            "",
            AudioTrackType.unknown,
            null,
            null,
            TimedTextTrackType.unknown,
            PresentationType.unknown,
            null,
            null,
            platformMetricsProvider.screenOrientation(),
            "-1",
            "",
            false,
            0L,
            "null",
            0L,
            0L,
            0L,
            -1L
        )
    }

    /**
     * **REQUIRED**
     *
     * Create the [SharedFlow] to listen for updates when new playhead data it's available
     * @param playbackMetricsProvider
     * @param platformMetricsProvider
     * @param timeProvider
     * @param context
     * @return [SharedFlow] of [PlayheadData]
     */
    public fun initializeSession(
        playbackMetricsProvider: IPlaybackMetricsProvider,
        platformMetricsProvider: IPlatformMetricsProvider,
        timeProvider: ITimeProvider,
        context: PqoeContext
    ): SharedFlow<PlayheadData> {

        // Each call builds a new manager and new session state from the given providers. The same
        // platformMetricsProvider feeds both the manager and the initial orientation. Nothing here
        // stops the previous manager, and later events reach only the new one.
        pqoeSessionManager = PqoeSessionManager(
            config = config,
            eventsSdk = eventsSdk,
            platformMetricsProvider = platformMetricsProvider,
            sessionState = createPqoeSessionState(
                pqoeConfig = context,
                playbackMetricsProvider = playbackMetricsProvider,
                platformMetricsProvider = platformMetricsProvider
            ),
            timestampProvider = timeProvider,
            playbackMetricsProvider = playbackMetricsProvider,
            pqoeDispatcher = dispatcher
        )

        // The flow belongs to the manager just built, so after a re-initialization callers must
        // collect from the newly returned flow.
        return pqoeSessionManager.playheadDataFlow
    }

    /**
     * Forwards one player event, passing its args unchanged to the manager method named after the
     * event type.
     */
    fun onPqoeEvent(pqoeEventType: PqoeEventType) {

        // Fails with IllegalStateException when initializeSession has not run yet, before any lock
        // is taken.
        check(::pqoeSessionManager.isInitialized) {
            "PqoeSessionManager is not initialized, use first initializeSession()"
        }

        // Events for local media are ignored unless offline events are enabled in the
        // configuration. Each event runs under the manager's lock, which its heartbeat timer also
        // takes, so their updates of the session state do not interleave.
        if (!pqoeSessionManager.isLocalMedia() || config.enableOfflineEvents) synchronized(pqoeSessionManager) {
            // Only the custom-event branch adds a condition of its own; every other branch
            // forwards unconditionally.
            when (pqoeEventType) {
                is PqoeEventType.OnAdMultivariantFetched -> {
                    pqoeSessionManager.onAdMultivariantFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnAdPlaybackEnded -> {
                    pqoeSessionManager.onAdPlaybackEnded(pqoeEventType.args)
                }

                is PqoeEventType.OnAdPlaybackStarted -> {
                    pqoeSessionManager.onAdPlaybackStarted(pqoeEventType.args)
                }

                is PqoeEventType.OnAdPodFetched -> {
                    pqoeSessionManager.onAdPodFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnAdPodRequested -> {
                    pqoeSessionManager.onAdPodRequested(pqoeEventType.args)
                }

                is PqoeEventType.OnAdVariantFetched -> {
                    pqoeSessionManager.onAdVariantFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnAudioBitrateChanged -> {
                    pqoeSessionManager.onAudioBitrateChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnAudioChanged -> {
                    pqoeSessionManager.onAudioChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnBitrateChanged -> {
                    pqoeSessionManager.onBitrateChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnDrmCertificateFetched -> {
                    pqoeSessionManager.onDrmCertificateFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnDrmKeyFetched -> {
                    pqoeSessionManager.onDrmKeyFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnFetched -> {
                    pqoeSessionManager.onFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnInterstitialPlaybackEnded -> {
                    pqoeSessionManager.onInterstitialPlaybackEnded(pqoeEventType.args)
                }

                is PqoeEventType.OnInterstitialPlaybackStarted -> {
                    pqoeSessionManager.onInterstitialPlaybackStarted(pqoeEventType.args)
                }

                is PqoeEventType.OnMultivariantPlaylistFetched -> {
                    pqoeSessionManager.onMultivariantPlaylistFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnNonFatalPlaybackError -> {
                    pqoeSessionManager.onNonFatalPlaybackError(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackCustomPqoeEvent -> {
                    // Custom events must pass two gates: the local-media check above and
                    // enablePlaybackCustomEvents. With the flag off they are dropped while the
                    // lock is still held.
                    if (config.enablePlaybackCustomEvents) {
                        pqoeSessionManager.onPlaybackCustomEvent(pqoeEventType.args)
                    }
                }

                is PqoeEventType.OnPlaybackEnded -> {
                    pqoeSessionManager.onPlaybackEnded(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackInitialized -> {
                    pqoeSessionManager.onPlaybackInitialized(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackModeChanged -> {
                    pqoeSessionManager.onPlaybackModeChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackPaused -> {
                    pqoeSessionManager.onPlaybackPaused(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackReady -> {
                    pqoeSessionManager.onPlaybackReady(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackResumed -> {
                    pqoeSessionManager.onPlaybackResumed(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackSeekEnded -> {
                    pqoeSessionManager.onPlaybackSeekEnded(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackSeekStarted -> {
                    pqoeSessionManager.onPlaybackSeekStarted(pqoeEventType.args)
                }

                is PqoeEventType.OnPlaybackStarted -> {
                    pqoeSessionManager.onPlaybackStarted(pqoeEventType.args)
                }

                is PqoeEventType.OnPreparing -> {
                    pqoeSessionManager.onPreparing(pqoeEventType.args)
                }

                is PqoeEventType.OnPresentationTypeChanged -> {
                    pqoeSessionManager.onPresentationTypeChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnProgramMetadataChanged -> {
                    pqoeSessionManager.onProgramMetadataChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnReattempt -> {
                    pqoeSessionManager.onReattempt(pqoeEventType.args)
                }

                is PqoeEventType.OnRebufferingEnded -> {
                    pqoeSessionManager.onRebufferingEnded(pqoeEventType.args)
                }

                is PqoeEventType.OnRebufferingStarted -> {
                    pqoeSessionManager.onRebufferingStarted(pqoeEventType.args)
                }

                is PqoeEventType.OnScreenOrientationChanged -> {
                    pqoeSessionManager.onScreenOrientationChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnSubtitleChanged -> {
                    pqoeSessionManager.onSubtitleChanged(pqoeEventType.args)
                }

                is PqoeEventType.OnVariantPlaylistFetched -> {
                    pqoeSessionManager.onVariantPlaylistFetched(pqoeEventType.args)
                }

                is PqoeEventType.OnViewingEnvironmentChanged -> {
                    pqoeSessionManager.onViewingEnvironmentChanged(pqoeEventType.args)
                }
            }
        }

    }

    /**
     * Replaces the interaction id in the context of the current session state.
     */
    public fun updateInteractionId(interactionId: String){
        // Must follow initializeSession. Unlike onPqoeEvent there is no check here, so an
        // uninitialized manager throws Kotlin's UninitializedPropertyAccessException. This runs
        // for local media too.
        synchronized(pqoeSessionManager) {
            // The whole state is replaced by a copy whose context differs only in interactionId.
            // Holding the same lock as onPqoeEvent keeps an event handler from reading or writing
            // the state in the middle of this swap.
            pqoeSessionManager.sessionState = pqoeSessionManager.sessionState.copy(
                context = pqoeSessionManager.sessionState.context.copy(
                    interactionId = interactionId
                )
            )
        }
    }

}

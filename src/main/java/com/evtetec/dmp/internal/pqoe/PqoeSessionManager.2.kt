/*
 * Builds playback quality-of-experience data for one playback session. It assembles the context
 * sent with events from constructor parameters and metadata, turns internal and paused-state
 * events into pause, seek and resume events passed to mapToEvent, and builds server request
 * records for URLs. Pause and resume causes live in mutable fields that the handlers read and then
 * clear, so the order in which events are handled matters. A coroutine scope is kept for the whole
 * session and cancelled by the Release internal event.
 */
package com.evtetec.dmp.internal.pqoe

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.internal.network.NetworkAnalyticsEventProvider
import com.jalnovo.sdk.pqoe.IPlaybackMetricsProvider
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PlaybackState
import com.jalnovo.sdk.pqoe.models.PlayerDetails
import com.jalnovo.sdk.pqoe.models.PqoeContext
import com.jalnovo.sdk.pqoe.models.ServerRequest
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Implements IPlaybackMetricsProvider. The session id and the config version list are fixed at
 * construction, so every context built by one instance carries the same playbackSessionId.
 */
internal class PqoeSessionManager(
    pqoEParameters: PlaybackSession.PqoeParameters,
    hasPreloadedInitialMedia: Boolean,
    preInitElapsedMs: Long,
    private val metadataProvider: MetadataProvider,
    private val networkAnalyticsEventProvider: NetworkAnalyticsEventProvider,
    private val platformMetricsProvider: PlatformMetricsProvider,
) : IPlaybackMetricsProvider {

    /**
     * SupervisorJob keeps one failed child from cancelling its siblings. The scope is cancelled
     * only by the Release event, and after that it launches no new work.
     */
    private val pqoeScope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Read once at construction, so the list always holds exactly one entry, taken from the
     * version provider at that moment.
     */
    private val playbackConfigVersions = listOf(metadataProvider.versionInfoProvider.playbackConfigVersion)
    /**
     * A random UUID string for each manager instance, shared by every PqoeContext it builds.
     */
    private val playbackSessionId = UUID.randomUUID().toString()

    /**
     * Consumed by determineResumeCause, which clears it only when it reports an app resume.
     */
    private var encounteredBehindLiveWindowError = false
    /**
     * When set, this cause takes precedence over the one derived in handlePausedState, and it is
     * cleared after each pause event is sent.
     */
    private var pauseCause: PlaybackPausedCause? = null
    /**
     * Stays null until a ReadyPlayerStartTime internal event arrives.
     */
    private var readyPlayerStartTime: Long? = null
    private var hasStartedPlaying = false

    /**
     * Only the cdnName entry is read, in getServerRequest; a null map gives a null CDN name.
     */
    private var currentSourceConvivaTrackingMap: Map<String, String>? = null

    /**
     * Returns app only for live playback after a behind-live-window error, and resets the flag so
     * only the first such resume counts. For example, a live session with the flag set gives app,
     * and the next call gives user. On non-live playback the flag is left unchanged.
     */
    private suspend fun determineResumeCause(): PlaybackResumedCause {
        return if (metadataProvider.isLivePlayback() && encounteredBehindLiveWindowError) {
            encounteredBehindLiveWindowError = false
            PlaybackResumedCause.app
        } else {
            PlaybackResumedCause.user
        }
    }

    private suspend fun getCommonPlaybackContextOnMain(): CommonPlaybackContext {
        return metadataProvider.getPqoeCommonPlaybackContext()
    }

    private suspend fun getPlaybackMetricsOnMain(): PlaybackMetrics {
        return metadataProvider.getPqoePlaybackMetrics()
    }

    /**
     * Copies caller-supplied parameters into the context. A missing pqmVersion falls back to
     * "0.0.0", while the player details, session id, config versions and product type come from
     * this manager instead of the parameters.
     */
    private suspend fun getPqoeContext(
        pqoEParameters: PlaybackSession.PqoeParameters,
        hasPreloadedInitialMedia: Boolean,
    ): PqoeContext {
        val pqoEParams = pqoEParameters
        return PqoeContext(
            actionInfoBlock = pqoEParams.actionInfoBlock,
            activitySessionId = pqoEParams.activitySessionId,
            contentDurationMs = pqoEParams.contentDurationMs,
            contentKeys = pqoEParams.contentKeys,
            cpSessionId = pqoEParams.cpSessionId,
            cpVideoIndex = pqoEParams.cpVideoIndex,
            dictionaryVersion = pqoEParams.dictionaryVersion,
            experimentKeys = pqoEParams.experimentKeys,
            experiments = pqoEParams.experiments,
            interactionId = pqoEParams.interactionId,
            localMedia = pqoEParams.localMedia,
            mediaPreBuffer = pqoEParams.mediaPreBuffer,
            mediaTitle = pqoEParams.mediaTitle,
            pageViewId = pqoEParams.pageViewId,
            partner = pqoEParams.partner,
            playerDetails = PlayerDetails("DMP Android", "3.0.27.3", null, null, null),
            playbackIntent = pqoEParams.playbackIntent,
            playbackConfigVersions = playbackConfigVersions,
            playbackSessionId = playbackSessionId,
            pqmGroupId = pqoEParams.pqmGroupId,
            pqmVersion = pqoEParams.pqmVersion ?: "0.0.0",
            preloaded = hasPreloadedInitialMedia,
            productType = metadataProvider.productType(),
            subscriptionId = pqoEParams.subscriptionId,
            viewingEnv = pqoEParams.viewingEnvironment,
        )
    }

    private fun getSelectedTracksHolder(): SelectedTracksHolder {
        return metadataProvider.tracksDataProvider.selectedTracks
    }

    /**
     * Combines the listener recorded for this URL with the network type read at call time and the
     * CDN name from the tracking map.
     */
    private fun getServerRequest(url: String): ServerRequest {
        val listener = networkAnalyticsEventProvider.getListenerForUrl(url)
        val networkType = platformMetricsProvider.networkType()
        return listener.toServerRequest(networkType, currentSourceConvivaTrackingMap?.get("cdnName"))
    }

    /**
     * Most internal events only change manager state. Looping is the exception: it emits a full
     * pause, seek and resume sequence.
     */
    internal suspend fun handleInternalEvent(event: PqoeEventData.Internal) {
        when (event) {
            is PqoeEventData.Internal.ReadyPlayerStartTime -> {
                readyPlayerStartTime = event.timestamp
            }
            is PqoeEventData.Internal.OnMediaLooped -> {
                handleMediaLooped(event)
            }
            is PqoeEventData.Internal.Release -> {
                pqoeScope.cancel()
            }
            is PqoeEventData.Internal.UpdateInteractionId -> {
                updateInteractionId(event)
            }
        }
    }

    // A loop is reported as a pause at the end of the media, a seek back to the start and a resume.
    private suspend fun handleMediaLooped(event: PqoeEventData.Internal.OnMediaLooped) {
        val loopEvent = event
        // Metrics are read once and then rewritten into a paused state at the end position. For
        // example, a contentDuration of 30000 gives positionMs 30000.
        val basePlaybackMetrics = metadataProvider.getPqoePlaybackMetrics()

        val pausedAtEndOfMedia = basePlaybackMetrics.copy(
            playbackState = PlaybackState.paused,
            playbackContext = basePlaybackMetrics.playbackContext.copy(
                positionMs = loopEvent.contentDuration
            )
        )
        mapToEvent(
            PqoeEventData.OnPlaybackPaused(
                cause = PlaybackPausedCause.player,
                playbackMetrics = pausedAtEndOfMedia
            )
        )

        // The seek runs from the content duration to 0 and is flagged as seamless and
        // user-seeking. The seek end at 0 is reported immediately after.
        mapToEvent(
            PqoeEventData.OnPlaybackSeekStarted(
                seekCause = SeekCause.StartOver,
                fromPositionMs = loopEvent.contentDuration,
                toPositionMs = 0L,
                isSeamless = true,
                isUserSeeking = true
            )
        )
        onSeekEndedEvent(targetPosition = 0L)

        // Metrics are read again after the seek, so the resume event carries the post-seek state
        // together with the loop count.
        val pausedAfterLoop = getPlaybackMetricsOnMain()

        mapToEvent(
            PqoeEventData.OnPlaybackResumed(
                cause = PlaybackResumedCause.player,
                playbackMetrics = pausedAfterLoop,
                loopCount = loopEvent.loopCount,
            )
        )
    }

    /**
     * A pause that follows a pre-playback state, before any playback has started, is reported as
     * readiness. Otherwise a pause event is sent with the stored cause, or with one derived from
     * the previous state.
     */
    private suspend fun handlePausedState(previousState: PlaybackSessionState) {
        if (isPrePlaybackState(previousState) && !hasStartedPlaying) {
            onPlaybackReady()
        } else {
            val metrics = getPlaybackMetricsOnMain()
            val cause = pauseCause ?: determinePauseCause(previousState)
            val pauseEvent = PqoeEventData.OnPlaybackPaused(
                cause = cause,
                playbackMetrics = metrics
            )
            mapToEvent(pauseEvent)
            // Clearing this field makes a stored cause apply to one pause only.
            this.pauseCause = null
        }
    }

}

package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.eventedge.AiringState
import com.evtetec.dmp.internal.eventedge.ChannelUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import com.evtetec.dmp.internal.sdk.PlaybackRightsCheckParams
import com.evtetec.dmp.internal.sdk.PlaybackRightsService
import com.evtetec.dmp.internal.sdk.PlaybackSelectionAdTracking
import com.jalnovo.sdk.media.PlaybackRightsAiring
import com.jalnovo.sdk.media.VersionedId
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logcat.LogPriority
import logcat.logcat

/**
 * Checks the playback rights of a live channel's next airing before its program boundary, and
 * stops playback with an error when the playhead crosses into an airing whose rights were denied
 * or could not be determined.
 *
 * The checker follows the channel updates of [eventEdgeClient]. For each upcoming airing whose
 * rights are not cached yet, it:
 * 1. waits until the playhead is within [ProgramBoundaryConfig.rightsCheckTimeWindowSecs] of the
 *    airing's start;
 * 2. waits a random short delay, so that sessions do not all ask at once;
 * 3. asks [playbackRightsService], retrying up to the config's limits;
 * 4. waits for the playhead to cross the boundary, and then emits the Error state if access was
 *    not granted.
 */
internal class ProgramBoundaryRightsChecker(
    private val scope: CoroutineScope,
    private val playbackRightsService: PlaybackRightsService,
    private val playbackRightsParams: PlaybackRightsParams,
    private val eventEdgeClient: EventEdgeClient,
    private val playbackSession: PlaybackSession,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
    internal val config: ProgramBoundaryConfig = ProgramBoundaryConfig(),
) {
    enum class RetryLimit { Fixed, UntilProgramBoundary }

    /** The rights check could not run because the session has no authorization data. */
    class ClientFailedAuthorization(message: String) : Exception(message)

    /** Rights decided per airing id; only granted rights count as cached. */
    internal class RightsCache {
        private val rights = ConcurrentHashMap<String, MediaAccessRights>()

        fun isPlaybackRightsCached(airing: AiringState): Boolean =
            rights[airing.airingId] is MediaAccessRights.Granted

        operator fun get(airing: AiringState): MediaAccessRights? = rights[airing.airingId]

        operator fun set(airing: AiringState, value: MediaAccessRights) {
            rights[airing.airingId] = value
        }

        fun clear() = rights.clear()
    }

    /** Whether the session plays under TV-provider authorization; set after each transformation. */
    var tveAuth: Boolean = false

    internal val cache = RightsCache()

    @Volatile
    private var authorizationData: AuthorizationData? = null

    @Volatile
    private var channelUpdate: ChannelUpdate? = null

    private var airingJob: Job? = null

    /** The playhead's program date time, in the unit of scheduleStart.millis. */
    internal val playheadPosition: Flow<Long>
        get() = playheadDateTimeFlow()

    init {
        scope.launch {
            eventEdgeClient.eventFlow
                .filterIsInstance<EventEdgeEvent.ChannelUpdateEvent>()
                .map { it.update }
                .distinctUntilChanged()
                .collect(ChannelUpdateCollector(this@ProgramBoundaryRightsChecker))
        }
    }

    internal fun playheadDateTimeFlow(): Flow<Long> =
        events
            .filterIsInstance<PlaybackSessionEvent.TimelineProgressEvent>()
            .map { it.timeline.zeroPositionProgramDateTime + it.timeline.playheadPosition }

    /** The program date time of the live edge: the end of the timeline's window. */
    internal fun getLiveEdge(timeline: TimelineInfo): Long =
        timeline.zeroPositionProgramDateTime + (timeline.duration ?: timeline.playheadPosition)

    internal fun debug(message: () -> String) {
        logcat(LogPriority.DEBUG) { "${playbackRightsParams.playbackSessionId} ${message()}" }
    }

    /**
     * New authorization data makes earlier decisions stale, so they are dropped, and the upcoming
     * airing is checked again.
     */
    fun updateAuthorization(authorizationData: AuthorizationData) {
        this.authorizationData = authorizationData
        cache.clear()
        channelUpdate?.upcoming?.let(::startRightsCheck)
    }

    internal fun onChannelUpdate(update: ChannelUpdate) {
        channelUpdate = update
        events.tryEmit(PlaybackSessionEvent.ProgramsChangedEvent)
        update.upcoming?.let(::startRightsCheck)
    }

    /**
     * The channel's ended, live and upcoming airings, in that order. An airing whose access was
     * denied is reported as not entitled.
     */
    fun getPrograms(timelineInfo: TimelineInfo): List<ProgramInfo> {
        val update = channelUpdate ?: return emptyList()
        val pdt = timelineInfo.zeroPositionProgramDateTime
        return listOfNotNull(
            update.ended?.toProgramInfo(pdt, ProgramPlayState.Complete),
            update.live?.toProgramInfo(pdt, ProgramPlayState.Playing),
            update.upcoming?.toProgramInfo(pdt, ProgramPlayState.Scheduled),
        )
    }

    private fun AiringState.toProgramInfo(pdt: Long, playState: ProgramPlayState): ProgramInfo =
        ProgramInfo(
            id = alid.id,
            startPosition = scheduleStart.millis - pdt,
            duration = scheduleEnd.millis - scheduleStart.millis,
            hasEnd = playState == ProgramPlayState.Complete,
            entitled = cache[this] !is MediaAccessRights.Denied,
            availId = avails.firstOrNull()?.id.orEmpty(),
            programPlayState = playState,
            externalId = ProgramExternalId(pccAiringId),
            pccAiringId = pccAiringId,
            allowStartover = allowStartover,
        )

    private fun startRightsCheck(airing: AiringState) {
        airingJob?.cancel()
        airingJob = scope.launch {
            asyncAuthorizeAiring(airing, this)
            enforceAtProgramBoundary(airing)
        }
    }

    private suspend fun asyncAuthorizeAiring(airing: AiringState, scope: CoroutineScope) {
        if (cache.isPlaybackRightsCached(airing)) {
            debug { "airing: ${airing.airingId} rights are already cached" }
            return
        }
        awaitCloseToProgramBoundary(airing)
        // Random delay so that checks do not all start at the same moment
        val waitTime = Random.nextLong(config.shortRightsCheckDelaySecs + 1).seconds.inWholeMilliseconds
        authorizeAiringWithRetry(airing, waitTime, RetryLimit.UntilProgramBoundary)
    }

    /** Suspends until the playhead is within the rights-check window before the airing's start. */
    internal suspend fun awaitCloseToProgramBoundary(airing: AiringState) {
        val loggedOnce = Ref.BooleanRef()
        flow<Long> {
            playheadPosition.collect(
                AwaitCloseToProgramBoundaryCollector(this, airing, loggedOnce, this@ProgramBoundaryRightsChecker),
            )
        }.first()
    }

    /**
     * Asks for the airing's rights after [waitMs], and again after each failure while [retryLimit]
     * allows. The last decision is cached: Granted, Denied, or Undetermined when every attempt
     * failed.
     */
    internal suspend fun authorizeAiringWithRetry(airing: AiringState, waitMs: Long, retryLimit: RetryLimit) {
        delay(waitMs)
        val attempt = Ref.IntRef()
        var decision: MediaAccessRights
        do {
            decision = authorizeAiring(airing)
            val retry = decision is MediaAccessRights.Undetermined && allowRetry(retryLimit, attempt, airing)
            if (retry) delay(config.retryDelaySecs.seconds.inWholeMilliseconds)
        } while (retry)
        debug { "airing: ${airing.airingId} rights: $decision" }
        cache[airing] = decision
    }

    private suspend fun allowRetry(retryLimit: RetryLimit, attempt: Ref.IntRef, airing: AiringState): Boolean =
        when (retryLimit) {
            RetryLimit.Fixed -> (attempt.element < config.maxRetryCount).also { attempt.element += 1 }
            // The first minRetryCount attempts are always allowed; later ones only while the
            // playhead is still before the airing's start.
            RetryLimit.UntilProgramBoundary ->
                if (attempt.element < config.minRetryCount) {
                    attempt.element += 1
                    true
                } else {
                    val position = playheadPosition.first()
                    (position < airing.scheduleStart.millis && attempt.element < config.maxRetryCount)
                        .also { attempt.element += 1 }
                }
        }

    private suspend fun authorizeAiring(airing: AiringState): MediaAccessRights {
        val authorization = authorizationData
            ?: return MediaAccessRights.Undetermined(
                airing,
                getProgramBoundaryErrorInfo(ClientFailedAuthorization("no authorization data for the rights check")),
            )
        val result = runCatching {
            withTimeout(config.authTimeoutMillis) {
                playbackRightsService.checkPlaybackRights(
                    PlaybackRightsCheckParams(
                        playbackId = playbackRightsParams.playbackId,
                        playbackSessionId = playbackRightsParams.playbackSessionId,
                        adTracking = playbackRightsParams.toAdTracking(),
                        airing = airing.toPlaybackRightsAiring(),
                        authorizationData = authorization,
                    ),
                ).getOrThrow()
            }
        }
        return result.fold(
            onSuccess = { rights ->
                val availIds = airing.avails.map { it.id }
                val avail = airing.avails.firstOrNull { it.id == rights.availId }
                if (avail != null || availIds.isEmpty()) {
                    MediaAccessRights.Granted(rights, avail?.rightsHash.orEmpty())
                } else {
                    // Rights for another avail than this airing's do not grant it.
                    MediaAccessRights.Undetermined(airing, getProgramBoundaryErrorInfo())
                }
            },
            onFailure = { throwable ->
                val errorInfo = getProgramBoundaryErrorInfo(throwable)
                // A service answer that names an error is a decision; anything else may pass on retry.
                if (errorInfo.cause == "NOT_ENTITLED") {
                    MediaAccessRights.Denied(errorInfo, airing.avails.map { it.rightsHash })
                } else {
                    MediaAccessRights.Undetermined(airing, errorInfo)
                }
            },
        )
    }

    /**
     * Waits until the playhead reaches the airing's start. Then playback stops with the error of
     * the decision, unless access was granted.
     */
    private suspend fun enforceAtProgramBoundary(airing: AiringState) {
        val flow = AwaitCrossProgramBoundaryFilter(playheadPosition, airing)
        flow.first()
        val decision = cache[airing] ?: MediaAccessRights.Undetermined(airing, getProgramBoundaryErrorInfo())
        if (decision is MediaAccessRights.Granted) return
        val denied = decision.toDenied(airing)
        cache[airing] = denied
        debug { "airing: ${airing.airingId} crossed into without rights, stopping playback" }
        events.tryEmit(
            PlaybackSessionEvent.PlaybackSessionStateChangedEvent(PlaybackSessionState.Error, denied.errorInfo),
        )
    }

    private fun PlaybackRightsParams.toAdTracking() = PlaybackSelectionAdTracking(
        limitAdTrackingEnabled = advertisingIdProvider.limitAdTrackingEnabled,
        deviceAdId = advertisingIdProvider.id,
        privacyOptOut = privacyOptOut,
        tcString = tcString,
        additionalConsent = additionalConsent,
        gamParameters = gamParameters,
        ageBand = ageBand?.name,
    )
}

/** The airing as the rights check names it: its id, alid and versioned avails. */
private fun AiringState.toPlaybackRightsAiring(): PlaybackRightsAiring =
    PlaybackRightsAiring(airingId, alid, avails.map { VersionedId(it.id, it.version) })

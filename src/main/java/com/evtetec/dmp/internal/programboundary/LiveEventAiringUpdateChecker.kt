/*
 * Turns airing updates from the event-edge client into playback-session events. Three coroutines
 * started at construction each collect their own deduplicated stream of airing updates. One stores
 * the latest update in currentAiringUpdate and then emits a programs-changed event. The other two
 * wait for the playhead to cross the scheduled start or end before emitting program started or
 * ended. The playhead comes from timeline progress events read back from the same shared events
 * flow that this class writes to, and toProgramInfo and getPrograms turn the stored update into a
 * ProgramInfo placed relative to the timeline's zero program date time.
 */
package com.evtetec.dmp.internal.programboundary

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.ProgramExternalId
import com.evtetec.dmp.ProgramInfo
import com.evtetec.dmp.ProgramPlayState
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.eventedge.AiringUpdate
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat
import org.joda.time.DateTime

internal class LiveEventAiringUpdateChecker(
    scope: CoroutineScope,
    private val eventEdgeClient: EventEdgeClient,
    private val playbackSession: PlaybackSession,
    private val events: MutableSharedFlow<PlaybackSessionEvent>,
) {
    /**
     * Latest distinct airing update, or null until the first one arrives; while null, getPrograms
     * returns an empty list and the programs-changed log shows null.
     */
    internal var currentAiringUpdate: AiringUpdate? = null

    init {
        scope.launch {
            // The empty collector only drives the flow; the start and end events are sent from its
            // onEach steps.
            setUpProgramStartFlow().collect {}
        }
        scope.launch {
            setUpProgramEndFlow().collect {}
        }
        scope.launch {
            // The map step stores the update before collect emits the changed event, so a listener
            // that calls getPrograms on that event already sees the new update.
            airingUpdateFlow()
                .map { currentAiringUpdate = it }
                .collect { emitProgramsChanged() }
        }
    }

    /**
     * Each call builds a separate chain on eventFlow, and distinctUntilChanged drops an update
     * equal to the one just before it, so a repeated update does not re-trigger any consumer.
     */
    private fun airingUpdateFlow(): Flow<AiringUpdate> {
        return eventEdgeClient.eventFlow
            .filterIsInstance<EventEdgeEvent.AiringUpdateEvent>()
            .map { it.update }
            .distinctUntilChanged()
    }

    private fun emitProgramEnded(airingUpdate: AiringUpdate) {
        // tryEmit never suspends and its result is ignored, so whether the event is kept depends
        // on the shared flow's buffer configuration.
        events.tryEmit(PlaybackSessionEvent.ProgramEndedEvent(airingUpdate.toProgramInfo()))
    }

    private fun emitProgramStarted(airingUpdate: AiringUpdate) {
        events.tryEmit(PlaybackSessionEvent.ProgramStartedEvent(airingUpdate.toProgramInfo()))
    }

    internal fun emitProgramsChanged() {
        logProgramsChanged()
        events.tryEmit(PlaybackSessionEvent.ProgramsChangedEvent)
    }

    /**
     * The playhead's program date time: the timeline's zero-position date time plus the playhead
     * position. The values are compared to scheduleStart.millis and scheduleEnd.millis, so they
     * share that unit.
     */
    internal fun playheadDateTimeFlow(): Flow<Long> {
        // Only TimelineProgressEvents emitted into events after collection starts produce values,
        // so the start and end checks wait until progress events reach this flow.
        return events
            .filterIsInstance<PlaybackSessionEvent.TimelineProgressEvent>()
            .map { it.timeline.zeroPositionProgramDateTime + it.timeline.playheadPosition }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setUpProgramEndFlow(): Flow<AiringUpdate> {
        // Only Complete updates pass the filter, so a later Playing update does not cancel a
        // pending end wait. A newer Complete update does cancel it through flatMapLatest. For
        // example, with scheduleEnd 10_000, playheads 9_000, 10_500 and 11_000 map to null, the
        // update and the update again. The inner distinctUntilChanged passes only the change, so
        // the ended event fires once.
        return airingUpdateFlow()
            .filter { it.playState == ProgramPlayState.Complete }
            .onEach { airingUpdate -> logProgramEndState(airingUpdate) }
            .flatMapLatest { airingUpdate ->
                // Holds the update back until the playhead reaches the scheduled end.
                playheadDateTimeFlow()
                    .map { playhead -> airingUpdate.takeIf { playhead >= it.scheduleEnd.millis } }
                    .distinctUntilChanged()
            }
            .filterNotNull()
            .onEach { airingUpdate ->
                logProgramEndEmitted(airingUpdate)
                emitProgramEnded(airingUpdate)
            }
            // Failures end this flow without reaching the launching scope.
            .catch { }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun setUpProgramStartFlow(): Flow<AiringUpdate> {
        // Mirrors the end flow, with Playing updates and scheduleStart as the threshold, so
        // program started fires once per distinct Playing update when the playhead reaches the
        // start.
        return airingUpdateFlow()
            .filter { it.playState == ProgramPlayState.Playing }
            .onEach { airingUpdate -> logProgramStartState(airingUpdate) }
            .flatMapLatest { airingUpdate ->
                // Holds the update back until the playhead reaches the scheduled start.
                playheadDateTimeFlow()
                    .map { playhead -> airingUpdate.takeIf { playhead >= it.scheduleStart.millis } }
                    .distinctUntilChanged()
            }
            .filterNotNull()
            .onEach { airingUpdate ->
                logProgramStartEmitted(airingUpdate)
                emitProgramStarted(airingUpdate)
            }
            // Failures end this flow without reaching the launching scope.
            .catch { }
    }

    private fun logProgramEndState(airingUpdate: AiringUpdate) {
        logcat(LogPriority.DEBUG) {
            val pt = airingUpdate.playState
            val pdt = airingUpdate.toDebugString()
            "Airing state is $pt, PDT: $pdt"
        }
    }

    private fun logProgramEndEmitted(airingUpdate: AiringUpdate) {
        logcat(LogPriority.DEBUG) {
            val pdt = airingUpdate.toDebugString()
            "Emitting program ended for: $pdt"
        }
    }

    private fun logProgramStartState(airingUpdate: AiringUpdate) {
        logcat(LogPriority.DEBUG) {
            val pdt = airingUpdate.toDebugString()
            "Airing state is playing, PDT: $pdt"
        }
    }

    private fun logProgramStartEmitted(airingUpdate: AiringUpdate) {
        logcat(LogPriority.DEBUG) {
            val pdt = airingUpdate.toDebugString()
            "Emitting program started for: $pdt"
        }
    }

    /**
     * The message is built from currentAiringUpdate at call time, which the update coroutine has
     * already set before calling emitProgramsChanged.
     */
    private fun logProgramsChanged() {
        logcat(LogPriority.DEBUG) {
            val pdt = currentAiringUpdate?.toDebugString()

            "Emitting programs changed event: $pdt"
        }
    }

    private suspend fun playheadToDebugString(): DateTime = playheadDateTimeFlow().first().toLocalTimeZone()

    /**
     * startPosition is measured from the timeline's zero position. For example, with a start of 10_000
     * and a pdt of 4_000, startPosition is 6_000. A start before the zero position gives a negative
     * value.
     */
    internal fun AiringUpdate.toProgramInfo(
        pdt: Long = playbackSession.dataSource.timeline.zeroPositionProgramDateTime,
    ): ProgramInfo {
        // Duration is the scheduled span, for example start 10_000 and end 70_000 give 60_000.
        // hasEnd is true only for PostTune or Complete, entitled is always true, and availId falls
        // back to an empty string when there are no avails.
        return ProgramInfo(
            id = this@toProgramInfo.alid.id,
            startPosition = this@toProgramInfo.scheduleStart.millis - pdt,
            duration = this@toProgramInfo.scheduleEnd.millis - this@toProgramInfo.scheduleStart.millis,
            hasEnd = this@toProgramInfo.playState == ProgramPlayState.PostTune
                || this@toProgramInfo.playState == ProgramPlayState.Complete,
            entitled = true,
            availId = avails.firstOrNull()?.id.orEmpty(),
            programPlayState = playState,
            externalId = ProgramExternalId(pccAiringId),
            pccAiringId = pccAiringId,
            allowStartover = allowStartover
        )
    }

    /**
     * Uses the caller's timeline zero position rather than the session's data source default, and
     * returns at most one program.
     */
    fun getPrograms(timelineInfo: TimelineInfo): List<ProgramInfo> {
        val pdt = timelineInfo.zeroPositionProgramDateTime
        return currentAiringUpdate?.let { listOf(it.toProgramInfo(pdt)) }.orEmpty()
    }
}


/*
 * Seeks playback of a live event stream forward to the scheduled start of the airing when the
 * session was asked to start at the start position. The scheduled start comes from airing update
 * events on the event edge client, or else from the media item payload, and is cached in
 * scheduleStartMs. Timeline progress events drive applySeekIfNeeded, and clear resets the cache.
 */
package com.evtetec.dmp.media3

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.TimelineInfo
import com.evtetec.dmp.internal.PlaybackSessionDelegate
import com.evtetec.dmp.internal.dagger.PlaybackSessionScope
import com.evtetec.dmp.internal.eventedge.EventEdgeClient
import com.evtetec.dmp.internal.eventedge.EventEdgeEvent
import com.evtetec.dmp.internal.sdk.contentType
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import logcat.logcat

@PlaybackSessionScope
internal class LiveEventStartPositionDelegate @Inject constructor(
    private val playbackSessionProvider: Provider<PlaybackSession>,
    private val mediaParametersProvider: MediaParametersProvider,
    private val mediaItemPayloadProvider: MediaItemPayloadProvider,
    eventEdgeClient: EventEdgeClient,
    sessionScope: CoroutineScope,
    events: MutableSharedFlow<PlaybackSessionEvent>,
) : PlaybackSessionDelegate {
    /**
     * Absolute scheduled start in milliseconds, or null while unknown; zero or negative values are
     * never stored.
     */
    private var scheduleStartMs: Long? = null

    init {
        // Repeated equal airing updates are dropped; a later update replaces the cache, and a
        // non-positive start resets it to null so the payload is consulted again.
        sessionScope.launch {
            (
                eventEdgeClient.eventFlow
                    .filterIsInstance<EventEdgeEvent.AiringUpdateEvent>()
            ).distinctUntilChanged().collect { event ->
                scheduleStartMs = event.update.scheduleStart.millis.takeIf { it > 0 }
            }
        }

        // The filter predicate applySeekIfNeeded does the real work, so the empty collect exists
        // only to keep the flow running; events without a positive program date time are ignored.
        sessionScope.launch {
            (
                events
                    .filterIsInstance<PlaybackSessionEvent.TimelineProgressEvent>()
                    .filter { it.timeline.zeroPositionProgramDateTime > 0L }
                    .filter { applySeekIfNeeded(it.timeline) }
            ).distinctUntilChanged().collect { }
        }
    }

    private fun airingScheduleStartFromPayload(): Long? =
        mediaItemPayloadProvider.get()
            ?.payload()
            ?.stream
            ?.playbackRights
            ?.airing
            ?.scheduleStart
            ?.millis
            ?.takeIf { it > 0 }

    /**
     * @return true if the event was eligible and a schedule start was known, false otherwise.
     */
    private fun applySeekIfNeeded(timeline: TimelineInfo): Boolean {
        if (!isEligible()) return false

        // A cached value wins; otherwise the payload value is read and cached, and with neither
        // the event is not eligible.
        val airingScheduleStart = scheduleStartMs
            ?: airingScheduleStartFromPayload()?.also { scheduleStartMs = it }
            ?: return false

        val zeroPositionProgramDateTime = timeline.zeroPositionProgramDateTime
        // For example, a manifest start of 1,000,000 and a schedule start of 1,090,000 give a
        // target of 90,000 ms into the stream.
        val targetPosition = calculateContentStartPosition(
            manifestStartMs = zeroPositionProgramDateTime,
            scheduleStartMs = airingScheduleStart,
        )

        // Once the playhead has reached the target, later progress events return here without
        // seeking.
        if (targetPosition <= timeline.playheadPosition) {
            logcat { "LiveEventStartPositionDelegate skip seek: playhead=${timeline.playheadPosition} target=$targetPosition" }
            return true
        }

        // The seek result is only logged; the method reports true whatever it is.
        val seekResult = playbackSessionProvider.get().seek(targetPosition, SeekCause.StartOver, false)
        logcat { "LiveEventStartPositionDelegate seek to content start: target=$targetPosition manifestStart=$zeroPositionProgramDateTime scheduleStart=$scheduleStartMs result=$seekResult" }

        return true
    }

    /**
     * Eligible only with media parameters present, position type Start, and a payload whose
     * content type is EVENT.
     */
    private fun isEligible(): Boolean {
        val mediaParameters = mediaParametersProvider.get() ?: return false
        if (mediaParameters.positionType != PositionType.Start) return false

        val payload = mediaItemPayloadProvider.get()?.payload() ?: return false
        return payload.contentType() == PlaybackSession.StreamType.EVENT
    }

    /**
     * After clearing, the payload value is used until another airing update arrives.
     */
    override fun clear() {
        scheduleStartMs = null
    }

    /**
     * A schedule start earlier than the manifest start gives a negative difference, which is
     * clamped to position 0.
     */
    companion object {
        /**
         * Calculate the position in the stream to seek to, if needed.
         * Target position is based on the scheduled start time, adjusted by the manifest's ProgramDateTime.
         * @param manifestStartMs The current manifest's ProgramDateTime. See [com.evtetec.dmp.TimelineInfo.zeroPositionProgramDateTime]
         * @param scheduleStartMs Absolute scheduled start time of the content, before any potential distortion of the [manifestStartMs]
         * @return Position in the stream at which to start playback.
         */
        fun calculateContentStartPosition(manifestStartMs: Long, scheduleStartMs: Long): Long =
            (scheduleStartMs - manifestStartMs).coerceAtLeast(0)
    }
}

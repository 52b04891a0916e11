/*
 * Turns player callbacks into analytics video events sent to a broker, building each event fresh
 * from the airing that is set at call time. setTracker must come first, since with no tracker
 * every call does nothing. With no airing, the calls that need its load data or metadata return
 * without sending. The flag, buffering, ProgramEnd, VideoComplete and VideoStop events still go
 * out, with AUTH_SESSION and a false heartbeat where they carry them. VOD input and multiview
 * calls are ignored.
 */
package com.solrotix.disney.media.player.analytics.trackers

import androidx.core.util.f
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.AnalyticsListener
import com.solrotix.analytics.event.video.AiringMetadata
import com.solrotix.analytics.event.video.ProgramEnd
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.analytics.event.video.ErrorOccurred
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class AiringVideoTracker : VideoTracker {

    /**
     * Set through setTracker. While it is null, each track call stops at the safe call, before any
     * event is built.
     */
    private var tracker: AnalyticsListener? = null
    /**
     * Null until setAiring. Every call reads it anew, so replacing it changes later events.
     */
    private var airing: Airing? = null
    fun hasEspnHeartbeats(): Boolean = airing?.hasEspnId3Heartbeats() ?: false

    override fun setVod(vod: VOD?) {
        // no-op
    }

    override fun getAiringType(): String? = airing?.type

    companion object {

        /**
         * assetId becomes advertisingId, which only the ad start and end calls fill, using their
         * label. Duration is passed as a Double, and isWatchPlayer is always false.
         */
        fun createAiringEvent(airing: Airing, assetId: String?): VideoLoadData = airing.run {
            VideoLoadData(
                name = name.orEmpty(),
                mediaId = id,
                streamType = normalizedType(),
                lengthLiveAiring = duration?.toDouble(),
                isLiveStreaming = live(),
                advertisingId = assetId,
                isWatchPlayer = false,
                feedName = feedName
            )
        }
    }

    override fun setAiring(airing: Airing?) {
        this.airing = airing
    }

    override fun trackNamedEvent(name: String) {
        // Sends a VideoStateStart event under the given name; without an airing nothing is sent.
        val localAiring = airing ?: return
        tracker?.onEvent(VideoEvent.VideoStateStart(name, createAiringEvent(localAiring, null), f.a(localAiring)))
    }

    override fun trackMultiview() {
        // no-op
    }

    override fun trackFlag(error: String?, fatal: Boolean) {
        // Sent even with no airing set; a null error becomes an empty string.
        tracker?.onEvent(ErrorOccurred(error.orEmpty(), fatal))
    }

    override fun trackPlay() {
        // The ?: return inside the argument list leaves the method before onEvent when no airing
        // is set, so no event is sent. The same holds in every method below that uses it.
        tracker?.onEvent(
            VideoEvent.VideoPlay(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats(),
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    override fun trackMediaEvent(id: String, name: String, breakNumber: Long, length: Long) {
        tracker?.onEvent(
            VideoEvent.VideoBreakContentStart(
                sessionType = getSessionType(),
                assetId = id,
                name = name,
                breakNumber = breakNumber,
                length = length,
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    /**
     * Reads the airing duration as seconds and returns milliseconds, so 90 becomes 90000. Returns
     * null when there is no airing or no duration.
     */
    override fun getDuration(): Long? = airing?.duration?.toDuration(DurationUnit.SECONDS)?.inWholeMilliseconds

    /**
     * Returns an empty map without an airing. Entries with empty values are dropped, so an empty
     * airing type loses AiringType. Title always stays, since it holds at least a hyphen.
     * a.media.type is 0 when the airing has a brand name and 3 otherwise.
     */
    override fun getMetadata(): Map<String, String> {
        val localAiring = airing ?: return emptyMap()

        return mapOf(
            "AiringType" to localAiring.type,
            "IsFullEpisode" to "y",
            "Title" to "${localAiring.id}-${localAiring.shortName}",
            "NetworkName" to localAiring.networkId(),
            "a.media.type" to if (localAiring.brandName() != null) "0" else "3"
        ).filterValues { it!!.isNotEmpty() }
    }

    /**
     * Sends a VideoPause event with the given ad flag, even with no airing set.
     */
    override fun trackBuffering(isAd: Boolean) {
        tracker?.onEvent(
            VideoPause(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats(),
                isAd = isAd
            )
        )
    }

    override fun trackStop() {
        tracker?.onEvent(
            VideoEvent.VideoSeekStop(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats(),
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    /**
     * Sends a ProgramEnd event, even with no airing set.
     */
    override fun trackStart() {
        tracker?.onEvent(
            ProgramEnd(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats()
            )
        )
    }

    /**
     * totalWatchedDurationMs is passed as the breakNumber of a VideoBreakContentEnd event and
     * programOffsetMs as its length.
     */
    override fun trackPosition(totalWatchedDurationMs: Long, programOffsetMs: Long) {
        tracker?.onEvent(
            VideoEvent.VideoBreakContentEnd(
                sessionType = getSessionType(),
                breakNumber = totalWatchedDurationMs,
                length = programOffsetMs,
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    override fun trackPause() {
        tracker?.onEvent(
            VideoEvent.PlaybackPause(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats(),
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    /**
     * The label becomes the event's advertisingId through createAiringEvent; length may be null.
     */
    override fun trackAdStart(label: String?, breakNumber: Long, length: Long?) {
        val localAiring = airing ?: return
        tracker?.onEvent(
            VideoEvent.VideoBreakStart(
                sessionType = getSessionType(),
                breakNumber = breakNumber,
                length = length,
                video = createAiringEvent(localAiring, label),
                metadata = f.a(localAiring)
            )
        )
    }

    /**
     * Sends a VideoStateEnd event under the given name; without an airing nothing is sent.
     */
    override fun trackAdEvent(name: String) {
        val localAiring = airing ?: return
        tracker?.onEvent(
            VideoEvent.VideoStateEnd(
                stateName = name,
                video = createAiringEvent(localAiring, null),
                metadata = f.a(localAiring)
            )
        )
    }

    /**
     * Mirrors trackAdStart, sending VideoBreakEnd with the same label handling.
     */
    override fun trackAdEnd(label: String?, breakNumber: Long, length: Long?) {
        val localAiring = airing ?: return
        tracker?.onEvent(
            VideoEvent.VideoBreakEnd(
                sessionType = getSessionType(),
                breakNumber = breakNumber,
                length = length,
                video = createAiringEvent(localAiring, label),
                metadata = f.a(localAiring)
            )
        )
    }

    override fun trackPlaybackStart() {
        tracker?.onEvent(
            VideoEvent.VideoBufferStop(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats(),
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    /**
     * Sends the watermark text as a VideoTimedMetadata event; without an airing nothing is sent.
     */
    override fun trackWatermark(watermark: String) {
        val localAiring = airing ?: return
        tracker?.onEvent(
            VideoEvent.VideoTimedMetadata(
                sessionType = getSessionType(),
                text = watermark,
                video = createAiringEvent(localAiring, null),
                metadata = f.a(localAiring)
            )
        )
    }

    /**
     * Sends a VideoLoad event, which carries no heartbeat flag.
     */
    override fun trackComplete() {
        tracker?.onEvent(
            VideoEvent.VideoLoad(
                sessionType = getSessionType(),
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    override fun trackError() {
        tracker?.onEvent(
            VideoEvent.VideoSeekStart(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats(),
                video = getAiringEvent() ?: return,
                metadata = getAiringInfo() ?: return
            )
        )
    }

    /**
     * Stores the broker as its AnalyticsListener; calling this again replaces the earlier one.
     */
    override fun setTracker(tracker: AnalyticsBroker) {
        this.tracker = tracker
    }

    override fun trackSessionStart() {
        tracker?.onEvent(
            VideoComplete(
                sessionType = getSessionType(),
                isHeartbeat = hasEspnHeartbeats()
            )
        )
    }

    override fun trackSessionEnd() {
        // Carries only the session type, so it is sent even with no airing set.
        tracker?.onEvent(VideoStop(getSessionType()))
    }

    /**
     * Null when no airing is set, which the track calls use to skip their event.
     */
    fun getAiringInfo(): AiringMetadata? = airing?.let { f.a(it) }

    /**
     * EPLUS_CONTENT only when canDirectAuth returns true. No airing, or false, gives AUTH_SESSION.
     */
    private fun getSessionType(): SessionType {
        return if (airing?.canDirectAuth() == true) {
            SessionType.EPLUS_CONTENT
        } else {
            SessionType.AUTH_SESSION
        }
    }

    /**
     * Load data without an asset id; null when no airing is set.
     */
    private fun getAiringEvent(): VideoLoadData? = airing?.let { createAiringEvent(it, null) }
}

/*
 * Turns player callbacks into analytics events for the first airing of the multiview list and
 * sends them to the listener given through setTracker. Only the session end, play, complete,
 * ad-event and named-event callbacks emit anything, and the two getters return null. Every
 * emitting call except session end reads the first element of multiviewAirings and returns quietly
 * when the list is null or empty. So multiviewAirings must be assigned and setTracker called
 * before those callbacks, or their events are dropped.
 */
package com.solrotix.disney.media.player.analytics.trackers

import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.AnalyticsListener
import com.solrotix.analytics.event.video.MultiviewSessionEvent
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD

class AiringAnalyticsTracker : VideoTracker {

    /**
     * Only the first element is ever read; null or empty suppresses the airing-based events and
     * makes getMetadata return an empty map.
     */
    var multiviewAirings: List<Airing>? = null

    /**
     * Null until setTracker runs; every send uses a safe call, so events before that are
     * discarded.
     */
    var eventTracker: AnalyticsListener? = null
        private set

    override fun setAiring(airing: Airing?) {
        // no-op
    }

    override fun setVod(vod: VOD?) {
        // no-op
    }

    override fun trackMultiview() {
        // Clears the airing list, so play, load and state events are skipped until the list is
        // assigned again.
        multiviewAirings = null
    }

    override fun setTracker(tracker: AnalyticsBroker) {
        this.eventTracker = tracker
    }

    override fun trackSessionStart() {
        // no-op
    }

    override fun trackSessionEnd() {
        // Does not read the airing list, so it is sent whenever a tracker is set.
        eventTracker?.onEvent(MultiviewSessionEvent.EndMultiviewSessions)
    }

    override fun trackFlag(name: String?, enabled: Boolean) {
        // no-op
    }

    override fun trackPlay() {
        // Session type follows canDirectAuth: true gives EPLUS_CONTENT, false gives AUTH_SESSION;
        // the heartbeat flag comes from hasEspnId3Heartbeats.
        val airing = multiviewAirings?.firstOrNull() ?: return
        eventTracker?.onEvent(
            VideoEvent.VideoPlay(
                sessionType = if (airing.canDirectAuth()) SessionType.EPLUS_CONTENT else SessionType.AUTH_SESSION,
                isHeartbeat = airing.hasEspnId3Heartbeats(),
                video = buildEventInfo(airing),
                metadata = androidx.core.util.f.a(airing)
            )
        )
    }

    override fun trackPause() {
        // no-op
    }

    override fun trackStart() {
        // no-op
    }

    override fun trackStop() {
        // no-op
    }

    override fun trackPosition(positionMs: Long, durationMs: Long) {
        // no-op
    }

    override fun trackBuffering(buffering: Boolean) {
        // no-op
    }

    override fun trackComplete() {
        // Emits a VideoLoad event with the same session-type rule as trackPlay.
        val airing = multiviewAirings?.firstOrNull() ?: return
        eventTracker?.onEvent(
            VideoEvent.VideoLoad(
                if (airing.canDirectAuth()) SessionType.EPLUS_CONTENT else SessionType.AUTH_SESSION,
                buildEventInfo(airing),
                androidx.core.util.f.a(airing)
            )
        )
    }

    override fun trackError() {
        // no-op
    }

    override fun trackAdStart(adId: String?, adPod: Long, adPosition: Long?) {
        // no-op
    }

    override fun trackAdEnd(adId: String?, adPod: Long, adPosition: Long?) {
        // no-op
    }

    override fun trackAdEvent(name: String) {
        // The name is passed through unchanged as the state name of a VideoStateEnd event.
        val airing = multiviewAirings?.firstOrNull() ?: return
        eventTracker?.onEvent(
            VideoEvent.VideoStateEnd(
                name,
                buildEventInfo(airing),
                androidx.core.util.f.a(airing)
            )
        )
    }

    override fun trackNamedEvent(name: String) {
        val airing = multiviewAirings?.firstOrNull() ?: return
        eventTracker?.onEvent(
            VideoEvent.VideoStateStart(
                name,
                buildEventInfo(airing),
                androidx.core.util.f.a(airing)
            )
        )
    }

    /**
     * A null name becomes an empty string, and a null duration stays null; the advertising id and
     * watch-player flag are fixed to null and false.
     */
    private fun buildEventInfo(airing: Airing): VideoLoadData {
        return VideoLoadData(
            name = airing.name.orEmpty(),
            mediaId = airing.id,
            streamType = airing.normalizedType(),
            lengthLiveAiring = airing.duration?.toDouble(),
            isLiveStreaming = airing.live(),
            advertisingId = null,
            isWatchPlayer = false,
            feedName = airing.feedName
        )
    }

    override fun trackMediaEvent(id: String, name: String, timeMs: Long, offsetMilliSeconds: Long) {
        // no-op
    }

    override fun trackPlaybackStart() {
        // no-op
    }

    fun startClient() {
        // no-op
    }

    fun stopClient() {
        // no-op
    }

    override fun trackWatermark(watermark: String) {
        // no-op
    }

    /**
     * Returns null whatever the airing state is.
     */
    override fun getAiringType(): String? {
        return null
    }

    override fun getDuration(): Long? {
        return null
    }

    override fun getMetadata(): Map<String, String> {
        val airing = multiviewAirings?.firstOrNull() ?: return emptyMap()
        // For example, an airing with no gameId and allowStartOver() false gives both GameID and
        // PreRoll the value "Not Applicable"; IsFullEpisode is always "y", and a.media.type
        // depends only on whether brandName() is null.
        return mapOf(
            "AiringType" to airing.type,
            "IsFullEpisode" to "y",
            "Title" to airing.shortName,
            "GameID" to (airing.gameId?.toString() ?: "Not Applicable"),
            "NetworkName" to airing.networkId(),
            "a.media.type" to if (airing.brandName() != null) "0" else "3",
            "PreRoll" to if (airing.allowStartOver()) "no" else "Not Applicable",
        )
    }
}

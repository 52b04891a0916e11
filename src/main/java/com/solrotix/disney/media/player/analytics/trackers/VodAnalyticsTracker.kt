/*
 * Turns player callbacks into analytics events about one VOD clip and hands them to an analytics
 * broker. The clip and the broker live in two mutable fields filled by setVod and setTracker.
 * Nothing is sent while the broker is null, and events that carry clip metadata are also dropped
 * while the clip is null. Each such event rebuilds its content and metadata objects from the
 * current clip through the companion builders, so a later setVod changes what the next event
 * reports. Airings are ignored, and the watermark and multiview hooks do nothing.
 */
package com.solrotix.disney.media.player.analytics.trackers

import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.AnalyticsListener
import com.solrotix.analytics.event.video.ErrorOccurred
import com.solrotix.analytics.event.video.ProgramEnd
import com.solrotix.analytics.event.video.SessionType
import com.solrotix.analytics.event.video.VideoComplete
import com.solrotix.analytics.event.video.VodVideoEvent
import com.solrotix.analytics.event.video.VideoLoadData
import com.solrotix.analytics.event.video.VideoPause
import com.solrotix.analytics.event.video.VideoSeekStart
import com.solrotix.analytics.event.video.VideoSeekStop
import com.solrotix.analytics.event.video.VideoStop
import com.solrotix.analytics.event.video.VodMetadata
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.VOD

class VodAnalyticsTracker : VideoTracker {

        /**
         * The builders sit in the companion so they need no tracker instance. The ad methods call
         * them directly with an ad id, while the private helpers call them with a null feed.
         */
        companion object {
            /**
             * Builds a fresh metadata object on each call. trackingLeagueName feeds both league
             * and vodLeagueName. Duration is converted to Long without the factor of 1000 that
             * getDuration applies, so 90 stays 90 here.
             */
            fun buildMediaInfo(vod: VOD): VodMetadata {
                return VodMetadata(
                    assetName = vod.name,
                    adSiteSection = vod.adBundle(),
                    sport = vod.trackingSportName(),
                    league = vod.trackingLeagueName(),
                    clipExpiryDate = vod.expirationDate,
                    clipLastModifiedDate = vod.lastModifiedDate,
                    clipId = vod.id,
                    coverageType = vod.coverageType,
                    language = vod.language,
                    clipFlavor = vod.normalSource.url,
                    clipOriginalAirDate = vod.originalPublishDate,
                    vodLeagueName = vod.trackingLeagueName(),
                    cerebroId = vod.cerebroId,
                    contentDuration = vod.duration?.toLong(),
                )
            }

            /**
             * The feed argument lands in advertisingId. streamType is set only when the subtype
             * lowercases to "sc4u", e.g. "SC4U" gives "sc4u". A null subtype becomes "" and never
             * matches. A clip is never live.
             */
            fun buildContentInfo(vod: VOD, feed: String?): VideoLoadData {
                val subtype = (vod.subtype ?: "").lowercase()
                return VideoLoadData(
                    name = vod.name ?: "",
                    mediaId = vod.id,
                    streamType = if (subtype == "sc4u") subtype else null,
                    lengthLiveAiring = vod.duration?.toDouble(),
                    isLiveStreaming = false,
                    advertisingId = feed,
                    isWatchPlayer = false,
                    feedName = null
                )
            }
        }

    /**
     * As a JvmField, vod is a plain public field for Java callers, who can assign it directly and
     * skip setVod. Both routes write the same slot that every builder call reads.
     */
    @JvmField
    var vod: VOD? = null
    /**
     * Typed as the listener interface, although setTracker passes a broker. Every send goes
     * through a null check on it, so events before setTracker are dropped, not queued.
     */
    var analyticsCore: AnalyticsListener? = null

    override fun setTracker(tracker: AnalyticsBroker) {
        this.analyticsCore = tracker
    }

    override fun setVod(vod: VOD?) {
        this.vod = vod
    }

    override fun setAiring(airing: Airing?) {
        // no-op
    }

    /**
     * Null when there is no clip or the clip has no duration. Otherwise the duration is converted
     * to Long and multiplied by 1000, so 90 gives 90000.
     */
    override fun getDuration(): Long? {
        return vod?.duration?.let { it.toLong() * 1000 }
    }

    override fun getAiringType(): String {
        return "vod"
    }

    /**
     * Reads the field once into a local so the null check and the map use the same clip. Title
     * joins id and name with a dash, so id 123 and name Goal give "123-Goal". A null name appears
     * as the text null, because string templates print it that way.
     */
    override fun getMetadata(): Map<String, String> {
        val vod = this.vod
        if (vod != null) {
            return mapOf(
                "IsFullEpisode" to "n",
                "Title" to "${vod.id}-${vod.name}",
                "AiringType" to "vod",
                "NetworkName" to "VOD",
                "a.media.type" to "2"
            )
        }
        // Without a clip, callers get no keys at all rather than placeholder values.
        return emptyMap()
    }

    /**
     * Sends VodVideoEvent.Load. The broker is checked first, so no metadata is built when nothing
     * would receive it.
     */
    override fun trackComplete() {
        val analyticsCore = this.analyticsCore ?: return
        // Every event here that takes a session type gets UNAUTHENTICATED_SESSION, and nothing in
        // this class chooses another.
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return

        analyticsCore.onEvent(
            VodVideoEvent.Load(
                sessionType = sessionType,
                contentInfo = contentInfo,
                mediaInfo = mediaInfo,
            )
        )
    }

    override fun trackMultiview() {
        // no-op: a VOD plays alone, never in multiview
    }

    override fun trackWatermark(watermark: String) {
        // no-op: VOD clips carry no watermarks to report
    }

    override fun trackSessionStart() {
        analyticsCore?.onEvent(
            VideoComplete(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
                isHeartbeat = false,
            )
        )
    }

    override fun trackSessionEnd() {
        analyticsCore?.onEvent(
            VideoStop(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
            )
        )
    }

    /**
     * Not an override, so it is reachable only through a VodAnalyticsTracker reference and not
     * through VideoTracker. Like the other metadata events, it sends nothing unless both the
     * broker and the clip are set.
     */
    fun trackBufferStart() {
        val analyticsCore = this.analyticsCore ?: return
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return

        analyticsCore.onEvent(
            VodVideoEvent.BufferStart(
                sessionType = sessionType,
                contentInfo = contentInfo,
                mediaInfo = mediaInfo,
            )
        )
    }

    override fun trackPlaybackStart() {
        val analyticsCore = this.analyticsCore ?: return
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return

        analyticsCore.onEvent(
            VodVideoEvent.BufferStop(
                sessionType = sessionType,
                contentInfo = contentInfo,
                mediaInfo = mediaInfo,
            )
        )
    }

    /**
     * The isAd flag is passed through as the pause's isAd.
     */
    override fun trackBuffering(isAd: Boolean) {
        analyticsCore?.onEvent(
            VideoPause(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
                isHeartbeat = false,
                isAd = isAd
            )
        )
    }

    override fun trackStart() {
        analyticsCore?.onEvent(
            ProgramEnd(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
                isHeartbeat = false
            )
        )
    }

    override fun trackMediaEvent(
        id: String,
        name: String,
        totalAdCount: Long,
        totalAdPodLength: Long,
    ) {
        val analyticsCore = this.analyticsCore ?: return
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return

        analyticsCore.onEvent(
            VodVideoEvent.BreakContentStart(
                sessionType = sessionType,
                durationType = id,
                adPodName = name,
                position = totalAdCount,
                programLength = totalAdPodLength,
                contentInfo = contentInfo,
                mediaInfo = mediaInfo,
            )
        )
    }

    /**
     * Sends VodVideoEvent.Play with the current clip's content and metadata. The content info
     * carries a null feed, so advertisingId is null.
     */
    override fun trackPlay() {
        val analyticsCore = this.analyticsCore ?: return
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return

        analyticsCore.onEvent(
            VodVideoEvent.Play(
                sessionType = sessionType,
                contentInfo = contentInfo,
                mediaInfo = mediaInfo,
            )
        )
    }

    override fun trackPause() {
        val analyticsCore = this.analyticsCore ?: return
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return

        analyticsCore.onEvent(
            VideoPause(
                sessionType = sessionType,
                isHeartbeat = false,
                isAd = false
            )
        )
    }

    override fun trackStop() {
        analyticsCore?.onEvent(
            VideoSeekStop(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
            )
        )
    }

    /**
     * A null message is sent as an empty string. networkError is passed as fatal, so within this
     * method only network errors are reported as fatal.
     */
    override fun trackFlag(errorMsg: String?, networkError: Boolean) {
        analyticsCore?.onEvent(
            ErrorOccurred(
                error = errorMsg.orEmpty(),
                fatal = networkError
            )
        )
    }

    override fun trackPosition(progressMillis: Long, totalPlayLengthMillis: Long) {
        val analyticsCore = this.analyticsCore ?: return
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        val contentInfo = currentContentInfo() ?: return
        val mediaInfo = currentMediaInfo() ?: return
        analyticsCore.onEvent(
            VodVideoEvent.BreakContentEnd(
                sessionType = sessionType,
                programStart = progressMillis,
                contentInfo = contentInfo,
                mediaInfo = mediaInfo,
            )
        )
    }

    override fun trackError() {
        val sessionType = SessionType.UNAUTHENTICATED_SESSION
        analyticsCore?.onEvent(
            VideoSeekStart(
                sessionType = sessionType,
            )
        )
    }

    /**
     * adId reaches the event through buildContentInfo's feed parameter, so it appears as
     * advertisingId.
     */
    override fun trackAdStart(adId: String?, position: Long, totalAdCount: Long?) {
        // The clip is checked before the broker. When the broker is null, the safe call skips
        // evaluating its argument, so neither builder runs and nothing is built or sent.
        val vod = this.vod ?: return
        analyticsCore?.onEvent(
            VodVideoEvent.BreakStart(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
                position = position,
                totalAdCount = totalAdCount,
                contentInfo = buildContentInfo(vod, adId),
                mediaInfo = buildMediaInfo(vod),
            )
        )
    }

    /**
     * Content info is built with a null feed, so advertisingId is null here.
     */
    override fun trackAdEvent(name: String) {
        val vod = this.vod ?: return
        analyticsCore?.onEvent(
            VodVideoEvent.StateEnd(
                eventType = name,
                contentInfo = buildContentInfo(vod, null),
                mediaInfo = buildMediaInfo(vod),
            )
        )
    }

    /**
     * Mirrors trackAdStart but sends BreakEnd. position and totalAdCount pass through unchanged, a
     * null count stays null, and adId becomes advertisingId via the feed argument.
     */
    override fun trackAdEnd(adId: String?, position: Long, totalAdCount: Long?) {
        val vod = this.vod ?: return
        analyticsCore?.onEvent(
            VodVideoEvent.BreakEnd(
                sessionType = SessionType.UNAUTHENTICATED_SESSION,
                position = position,
                totalAdCount = totalAdCount,
                contentInfo = buildContentInfo(vod, adId),
                mediaInfo = buildMediaInfo(vod),
            )
        )
    }

    /**
     * StateStart takes no session type, unlike the break events. The name goes in as eventType,
     * and content info is built with a null feed.
     */
    override fun trackNamedEvent(name: String) {
        val vod = this.vod ?: return
        analyticsCore?.onEvent(
            VodVideoEvent.StateStart(
                eventType = name,
                contentInfo = buildContentInfo(vod, null),
                mediaInfo = buildMediaInfo(vod),
            )
        )
    }

    /**
     * Returns null without a clip, and the callers turn that into an early return. It reads the
     * field on each call, so no metadata is cached between events.
     */
    private fun currentMediaInfo(): VodMetadata? {
        val vod = this.vod ?: return null
        return buildMediaInfo(vod)
    }

    /**
     * Always passes a null feed, so events built here never carry an advertisingId. Only
     * trackAdStart and trackAdEnd supply one.
     */
    private fun currentContentInfo(): VideoLoadData? {
        val vod = this.vod ?: return null
        return buildContentInfo(vod, null)
    }
}

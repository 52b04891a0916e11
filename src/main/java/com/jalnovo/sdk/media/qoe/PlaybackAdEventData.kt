/*
 * Defines the ad playback quality-of-experience event as an immutable data class, together with a
 * mutable Builder that assembles it. Callers set fields through chained builder methods in any
 * order and then call build. Build rejects the event when any of sixteen required values is still
 * null; otherwise it copies the builder's fields into a new instance. The class passes two fixed
 * strings to its MessageData superclass and implements QoEEventData, and Moshi generates its JSON
 * adapter. The data, qos and qoe maps are marked transient, so they stay on the object but are
 * left out of the generated JSON.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdAudioData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdStartupData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSubtitleData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdVideoData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalvivik.androidmediaplugin.qoe.ads.data.PlaybackExitedCause
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class PlaybackAdEventData(
    val adActivity: AdActivity,
    val adSessionId: String,
    val adInsertionType: AdInsertionType,
    val hasSlugs: Boolean,
    val subscriptionType: String,
    val serverRequest: ServerRequest?,
    val mediaSegmentType: MediaSegmentType?,
    val cause: PlaybackExitedCause?,
    val adPodPlacement: AdPodPlacement,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val adVideoData: AdVideoData?,
    val adAudioData: AdAudioData?,
    val adSubtitleData: AdSubtitleData?,
    val adStartupData: AdStartupData?,
    val adErrorData: AdErrorData?,
    val playbackSessionId: String,
    val productType: ProductType,
    val networkType: NetworkType,
    val monotonicTimestamp: Int,
    val contentKeys: Map<String, String>,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    @Transient
    override val data: kotlin.collections.Map<String, kotlin.Any> = emptyMap(),
    @Transient
    override val qos: kotlin.collections.Map<String, kotlin.Any>? = null,
    @Transient
    override val qoe: kotlin.collections.Map<String, kotlin.Any>? = null,
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
), QoEEventData {
    // Every field starts null, and each setter only stores its argument and returns the same
    // builder. Calls therefore chain, and a repeated call replaces the earlier value. Passing null
    // to a nullable setter clears the field, which for a required field makes the next build fail.
    // The builder can be built more than once, and each build reads the current fields into a new
    // event.
    public class Builder : QoEEventDataBuilder {
        public fun adActivity(adActivity: AdActivity?): Builder = apply { this.adActivity = adActivity }

        /**
         * Required by build, with no default, so adActivity must be set before building.
         */
        private var adActivity: AdActivity? = null
        public fun adAudioData(adAudioData: AdAudioData?): Builder = apply { this.adAudioData = adAudioData }

        private var adAudioData: AdAudioData? = null
        public fun adErrorData(adErrorData: AdErrorData?): Builder = apply { this.adErrorData = adErrorData }

        private var adErrorData: AdErrorData? = null
        public fun adInsertionType(adInsertionType: AdInsertionType?): Builder = apply { this.adInsertionType = adInsertionType }

        private var adInsertionType: AdInsertionType? = null
        public fun adPodData(adPodData: AdPodData?): Builder = apply { this.adPodData = adPodData }

        private var adPodData: AdPodData? = null
        public fun adPodPlacement(adPodPlacement: AdPodPlacement?): Builder = apply { this.adPodPlacement = adPodPlacement }

        private var adPodPlacement: AdPodPlacement? = null
        public fun adSessionId(adSessionId: String?): Builder = apply { this.adSessionId = adSessionId }

        private var adSessionId: String? = null
        public fun adSlotData(adSlotData: AdSlotData?): Builder = apply { this.adSlotData = adSlotData }

        private var adSlotData: AdSlotData? = null
        public fun adStartupData(adStartupData: AdStartupData?): Builder = apply { this.adStartupData = adStartupData }

        private var adStartupData: AdStartupData? = null
        public fun adSubtitleData(adSubtitleData: AdSubtitleData?): Builder = apply { this.adSubtitleData = adSubtitleData }

        private var adSubtitleData: AdSubtitleData? = null
        public fun adVideoData(adVideoData: AdVideoData?): Builder = apply { this.adVideoData = adVideoData }

        private var adVideoData: AdVideoData? = null
        /**
         * Unlike most setters here, this one takes a non-null cause, so once set it cannot be
         * cleared back to null through the builder. The event's cause is null only if this method
         * is never called.
         */
        public fun cause(cause: PlaybackExitedCause): Builder = apply { this.cause = cause }

        private var cause: PlaybackExitedCause? = null
        /**
         * Accepts the value to satisfy QoEEventDataBuilder but stores nothing, since the event has
         * no matching field. The same holds for playheadPosition, serverGroupIds and videoBitrate
         * below.
         */
        public override fun clientGroupIds(clientGroupIds: String?): Builder = apply { }

        /**
         * An empty map passes build's required check; only null fails it.
         */
        public fun contentKeys(contentKeys: Map<String, String>?): Builder = apply { this.contentKeys = contentKeys }

        private var contentKeys: Map<String, String>? = null
        /**
         * Required by build even though the event class defaults data to an empty map, so callers
         * must call this and pass emptyMap() when there is nothing to attach.
         */
        public override fun data(`data`: Map<String, Any>): Builder = apply { this.data = `data` }

        private var `data`: Map<String, Any>? = null

        /**
         * platformId and playbackSessionId override members of QoEEventDataBuilder as public
         * properties, so callers can also read or assign them directly instead of through the
         * setter methods.
         */
        override public var platformId: String? = null
        /**
         * Build tests only for null, so hasSlugs(false) counts as set just as true does.
         */
        public fun hasSlugs(hasSlugs: Boolean): Builder = apply { this.hasSlugs = hasSlugs }

        private var hasSlugs: Boolean? = null
        public fun interactionId(interactionId: String?): Builder = apply { this.interactionId = interactionId }

        private var interactionId: String? = null
        /**
         * Passing null here clears the flag and makes build throw, since mediaFetchSucceeded is
         * required.
         */
        public override fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?): Builder = apply { this.mediaFetchSucceeded = mediaFetchSucceeded }

        private var mediaFetchSucceeded: Boolean? = null
        public fun mediaSegmentType(mediaSegmentType: MediaSegmentType?): Builder = apply { this.mediaSegmentType = mediaSegmentType }

        private var mediaSegmentType: MediaSegmentType? = null
        /**
         * Build accepts any Int here, including zero or negative values; only a missing timestamp
         * fails.
         */
        public override fun monotonicTimestamp(monotonicTimestamp: Int?): Builder = apply { this.monotonicTimestamp = monotonicTimestamp }

        private var monotonicTimestamp: Int? = null
        public override fun networkType(networkType: NetworkType?): Builder = apply { this.networkType = networkType }

        private var networkType: NetworkType? = null
        public override fun playbackIntent(playbackIntent: PlaybackIntent?): Builder = apply { this.playbackIntent = playbackIntent }

        private var playbackIntent: PlaybackIntent? = null
        public override fun playbackSessionId(playbackSessionId: String?): Builder = apply { this.playbackSessionId = playbackSessionId }

        override public var playbackSessionId: String? = null
        public override fun playheadPosition(playheadPosition: Long?): Builder = apply { }

        public override fun platformId(platformId: String?): Builder = apply { this.platformId = platformId }

        public override fun productType(productType: ProductType?): Builder = apply { this.productType = productType }

        private var productType: ProductType? = null
        public override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?): Builder = apply { this.programBoundaryInfoBlock = programBoundaryInfoBlock }

        private var programBoundaryInfoBlock: String? = null
        /**
         * Optional and passed straight through. There is no qos setter, so every built event has a
         * null qos.
         */
        public override fun qoe(qoe: Map<String, Any>?): Builder = apply { this.qoe = qoe }

        private var qoe: Map<String, Any>? = null
        public override fun serverGroupIds(serverGroupIds: String?): Builder = apply { }

        public fun serverRequest(serverRequest: ServerRequest?): Builder = apply { this.serverRequest = serverRequest }

        private var serverRequest: ServerRequest? = null
        public fun subscriptionType(subscriptionType: String?): Builder = apply { this.subscriptionType = subscriptionType }

        private var subscriptionType: String? = null
        public override fun videoBitrate(videoBitrate: Long?): Builder = apply { }

        public fun videoPlayerName(videoPlayerName: String?): Builder = apply { this.videoPlayerName = videoPlayerName }

        private var videoPlayerName: String? = null
        public fun videoPlayerVersion(videoPlayerVersion: String?): Builder = apply { this.videoPlayerVersion = videoPlayerVersion }

        private var videoPlayerVersion: String? = null
        /**
         * For example, setting all sixteen required fields and only adErrorData among the optional
         * ones yields an event whose other optional fields, such as adVideoData and cause, are
         * null.
         */
        public override fun build(): PlaybackAdEventData {
            // The sixteen conditions cover exactly the required fields. A builder missing only
            // adPodPlacement reaches the throw, as does one where adSessionId(null) was called
            // after a real id. Optional fields such as cause or adVideoData are not checked.
            if (data === null || monotonicTimestamp === null || networkType === null || playbackIntent === null || playbackSessionId === null || productType === null || adActivity === null || adInsertionType === null || subscriptionType === null || videoPlayerName === null || videoPlayerVersion === null || hasSlugs === null || adSessionId === null || contentKeys === null || adPodPlacement === null || mediaFetchSucceeded === null) {
                // The message does not name which property is missing, so finding it means
                // checking each required setter call.
                throw InvalidQoEEventData("Missing one of the required properties")
            }
            // The non-null assertions are needed because these are mutable properties, which
            // Kotlin will not smart-cast to non-null. After the check above, they do not throw for
            // the fields it passed.
            return PlaybackAdEventData(
                data = data!!,
                monotonicTimestamp = monotonicTimestamp!!,
                networkType = networkType!!,
                playbackIntent = playbackIntent!!,
                playbackSessionId = playbackSessionId!!,
                productType = productType!!,
                adActivity = adActivity!!,
                adInsertionType = adInsertionType!!,
                subscriptionType = subscriptionType!!,
                videoPlayerName = videoPlayerName!!,
                videoPlayerVersion = videoPlayerVersion!!,
                hasSlugs = hasSlugs!!,
                adSessionId = adSessionId!!,
                contentKeys = contentKeys!!,
                adPodPlacement = adPodPlacement!!,
                mediaFetchSucceeded = mediaFetchSucceeded!!,
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                qoe = qoe,
                serverRequest = serverRequest,
                mediaSegmentType = mediaSegmentType,
                cause = cause,
                adPodData = adPodData,
                adSlotData = adSlotData,
                adVideoData = adVideoData,
                adAudioData = adAudioData,
                adSubtitleData = adSubtitleData,
                adStartupData = adStartupData,
                adErrorData = adErrorData,
                interactionId = interactionId,
            )
        }
    }
}

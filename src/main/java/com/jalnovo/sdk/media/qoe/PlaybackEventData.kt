/*
 * Defines the payload of one playback quality-of-experience event and a mutable builder that
 * assembles it one field at a time. Callers chain setter calls on PlaybackEventData.Builder, which
 * holds every value in a nullable field, then call build. build checks that the required values
 * are present, adds the fixed period type and a null qos map, and passes everything by position to
 * the data class constructor. The result is a MessageData with a fixed event identifier and schema
 * reference, and it also implements QoEEventData. Setters marked override implement
 * QoEEventAdDataBuilder, so they can also be reached through that interface.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.jalvivik.androidmediaplugin.qoe.ads.data.MediaSegmentType
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.SeekDirection
import com.jalnovo.sdk.media.ServerRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackEventData(
    val playbackActivity: PlaybackActivity,
    val productType: ProductType,
    val streamUrl: String,
    val playbackSessionId: String,
    val playheadPosition: Long,
    val videoBitrate: Long,
    val videoAverageBitrate: Long,
    val audioBitrate: Long,
    val maxAllowedVideoBitrate: Long,
    val segmentPosition: Long?,
    val cdnName: String,
    val periodType: PeriodType, // is deprecated
    val presentationType: PresentationType,
    val networkType: NetworkType,
    val liveLatencyAmount: Long?,
    val cause: String?,
    val bufferType: BufferType?,
    val duration: Long?,
    val playerSeekDirection: PlayerSeekDirection?,
    val seekDistance: Long?,
    val seekDirection: SeekDirection?,
    val seekSize: Long?,
    val playbackError: QoePlaybackError?,
    val playbackErrorDetail: String? ,
    val cdnRequestedTrail: List<String>? ,
    val cdnFailedTrail: List<String>?,
    val cdnFallbackCount: Int?,
    val isCdnFallback: Boolean?,
    val contentKeys: Map<String, String>,
    val clientGroupIds: String?,
    val serverGroupIds: String?,
    val monotonicTimestamp: Int?,
    val adInsertionType: AdInsertionType,
    val hasSlugs: Boolean,
    val subscriptionType: String?,
    val adSessionId: String?,
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val adPlayheadPosition: Int?,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val localMedia: Boolean,
    val cdnVendor: String?,
    val cdnWithOrigin: String?,
    val mediaSegmentType: MediaSegmentType?,
    val serverRequest: ServerRequest?,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val maxAttainedBitrate: Int?,
    val skipType: SkipType?,
    val programBoundaryInfoBlock: String?,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    @Transient override val data: Map<String, Any> = mapOf(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://git.example/schema-registry/schema-registry-qoe/" +
        "blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy"
), QoEEventData {
    // A mutable, reusable accumulator: every field starts null and stays null until its setter
    // runs. build reads the current values without clearing them, so a second build after more
    // setter calls yields a new event that still carries the earlier values. Calling a setter
    // twice keeps the last value.
    class Builder : QoEEventAdDataBuilder {
        override var platformId: String? = null
        private var playheadPosition: Long? = null
        private var audioBitrate: Long? = null
        private var videoBitrate: Long? = null
        private var videoAverageBitrate: Long? = null
        private var maxAllowedVideoBitrate: Long? = null
        private var segmentPosition: Long? = null
        private var liveLatencyAmount: Long? = null
        private var programBoundaryInfoBlock: String? = null
        /**
         * Readable from outside, so callers can inspect the activity and product type already
         * chosen before building; only the setter methods below can change them.
         */
        var playbackActivity: PlaybackActivity? = null
            private set
        private var bufferType: BufferType? = null
        private var presentationType: PresentationType? = null
        private var networkType: NetworkType? = null
        private var monotonicTimestamp: Int? = null
        private var duration: Long? = null
        var productType: ProductType? = null
            private set
        /**
         * A public var from the interface, so it can be assigned directly as well as through
         * playbackSessionId(); both paths feed the same required check in build.
         */
        override var playbackSessionId: String? = null
        private var cdnName: String? = null
        private var adSessionId: String? = null
        private var cause: String? = null
        private var playerSeekDirection: PlayerSeekDirection? = null
        private var seekSize: Long? = null
        private var seekDistance: Long? = null
        private var seekDirection: SeekDirection? = null
        private var playbackError: QoePlaybackError? = null
        private var playbackErrorDetail: String? = null
        /**
         * data must be set through data() or build throws, even though the constructor would
         * default it to an empty map; qoe may stay null.
         */
        private var qoe: Map<String, Any>? = null
        private var data: Map<String, Any>? = null
        private var cdnRequestedTrail: List<String>? = null
        private var cdnFailedTrail: List<String>? = null
        private var cdnFallbackCount: Int? = null
        private var isCdnFallback: Boolean? = null
        private var contentKeys: Map<String, String>? = null
        private var clientGroupIds: String? = null
        private var serverGroupIds: String? = null
        private var adInsertionType: AdInsertionType? = null
        private var hasSlugs: Boolean? = null
        private var subscriptionType: String? = null
        private var adPodPlacement: AdPodPlacement? = null
        private var adPodData: AdPodData? = null
        private var adSlotData: AdSlotData? = null
        private var adPlayheadPosition: Int? = null
        private var videoPlayerName: String? = null
        private var videoPlayerVersion: String? = null
        private var streamUrl: String? = null
        private var localMedia: Boolean? = null
        private var cdnVendor: String? = null
        private var cdnWithOrigin: String? = null
        private var serverRequest: ServerRequest? = null
        private var interactionId: String? = null
        private var mediaSegmentType: MediaSegmentType? = null
        private var mediaFetchSucceeded: Boolean? = null
        private var maxAttainedBitrate: Int? = null

        private var skipType: SkipType? = null
        private var preloaded: Boolean? = null
        /**
         * Required by build even though its setter accepts null.
         */
        private var playbackIntent: PlaybackIntent? = null

        fun playbackActivity(playbackActivity: PlaybackActivity): Builder = apply {
            this.playbackActivity = playbackActivity
        }

        fun bufferType(bufferType: BufferType?): Builder = apply {
            this.bufferType = bufferType
        }

        fun presentationType(presentationType: PresentationType): Builder = apply {
            this.presentationType = presentationType
        }

        /**
         * Accepts null to match the interface signature, but networkType is required, so a null
         * here makes build throw until a non-null value is set later.
         */
        override fun networkType(networkType: NetworkType?): Builder = apply {
            this.networkType = networkType
        }

        /**
         * Same rule as networkType: null is accepted, but build then throws.
         */
        override fun productType(productType: ProductType?): Builder = apply {
            this.productType = productType
        }

        fun streamUrl(streamUrl: String): Builder = apply {
            this.streamUrl = streamUrl
        }

        fun cdnName(cdnName: String): Builder = apply {
            this.cdnName = cdnName
        }

        /**
         * A nullable parameter for a required field, so passing null here makes build fail.
         * segmentPosition and liveLatencyAmount below are optional and may stay null.
         */
        override fun playheadPosition(playheadPosition: Long?): Builder = apply {
            this.playheadPosition = playheadPosition
        }

        fun segmentPosition(segmentPosition: Long?): Builder = apply {
            this.segmentPosition = segmentPosition
        }

        fun liveLatencyAmount(liveLatencyAmount: Long?): Builder = apply {
            this.liveLatencyAmount = liveLatencyAmount
        }

        override fun videoBitrate(videoBitrate: Long?): Builder = apply {
            this.videoBitrate = videoBitrate
        }

        /**
         * videoAverageBitrate, audioBitrate and maxAllowedVideoBitrate take non-null Longs, so
         * once one of them is set it cannot be cleared back to null.
         */
        fun videoAverageBitrate(videoAverageBitrate: Long): Builder = apply {
            this.videoAverageBitrate = videoAverageBitrate
        }

        fun audioBitrate(audioBitrate: Long): Builder = apply {
            this.audioBitrate = audioBitrate
        }

        fun maxAllowedVideoBitrate(maxAllowedVideoBitrate: Long): Builder = apply {
            this.maxAllowedVideoBitrate = maxAllowedVideoBitrate
        }

        override fun playbackSessionId(playbackSessionId: String?): Builder = apply {
            this.playbackSessionId = playbackSessionId
        }

        override fun monotonicTimestamp(monotonicTimestamp: Int?): Builder = apply {
            this.monotonicTimestamp = monotonicTimestamp
        }

        fun duration(duration: Long?): Builder = apply {
            this.duration = duration
        }

        fun contentKeys(contentKeys: Map<String, String>): Builder = apply {
            this.contentKeys = contentKeys
        }

        fun adSessionId(adSessionId: String?): Builder = apply {
            this.adSessionId = adSessionId
        }

        fun cause(cause: String?): Builder = apply {
            this.cause = cause
        }

        fun playerSeekDirection(playerSeekDirection: PlayerSeekDirection?): Builder =
            apply {
                this.playerSeekDirection = playerSeekDirection
            }

        fun seekSize(seekSize: Long?): Builder = apply {
            this.seekSize = seekSize
        }

        fun seekDistance(seekDistance: Long?): Builder = apply {
            this.seekDistance = seekDistance
        }

        /**
         * Uses an explicit return instead of apply, with the same effect: it sets the field and
         * returns this builder.
         */
        fun playbackError(playbackError: QoePlaybackError?):
            Builder {
            this.playbackError = playbackError
            return this
        }

        fun playbackErrorDetail(playbackErrorDetail: String?): Builder = apply {
            this.playbackErrorDetail = playbackErrorDetail
        }

        fun cdnRequestedTrail(cdnRequestedTrail: List<String>?): Builder = apply {
            this.cdnRequestedTrail = cdnRequestedTrail
        }

        fun cdnFailedTrail(cdnFailedTrail: List<String>?): Builder = apply {
            this.cdnFailedTrail = cdnFailedTrail
        }

        fun cdnFallbackCount(cdnFallbackCount: Int?): Builder = apply {
            this.cdnFallbackCount = cdnFallbackCount
        }

        fun isCdnFallback(isCdnFallback: Boolean?): Builder = apply {
            this.isCdnFallback = isCdnFallback
        }

        /**
         * Declared to return QoEEventDataBuilder rather than Builder, so a chain that continues
         * after this call only sees methods declared on that interface. For example, calling
         * videoPlayerName next would not compile without a cast.
         */
        override fun clientGroupIds(clientGroupIds: String?): QoEEventDataBuilder = apply {
            this.clientGroupIds = clientGroupIds
        }

        override fun serverGroupIds(serverGroupIds: String?): QoEEventDataBuilder = apply {
            this.serverGroupIds = serverGroupIds
        }

        fun adInsertionType(adInsertionType: AdInsertionType): Builder = apply {
            this.adInsertionType = adInsertionType
        }

        fun hasSlugs(hasSlugs: Boolean): Builder = apply {
            this.hasSlugs = hasSlugs
        }

        fun subscriptionType(subscriptionType: String?): Builder = apply {
            this.subscriptionType = subscriptionType
        }

        /**
         * The parameter is nullable but the field is required; passing null leaves build unable to
         * succeed.
         */
        fun videoPlayerName(videoPlayerName: String?): Builder = apply {
            this.videoPlayerName = videoPlayerName
        }

        fun videoPlayerVersion(videoPlayerVersion: String?): Builder = apply {
            this.videoPlayerVersion = videoPlayerVersion
        }

        /**
         * A required flag with a non-null parameter, so the only way to leave it unset is never to
         * call this setter.
         */
        fun localMedia(localMedia: Boolean): Builder = apply {
            this.localMedia = localMedia
        }

        /**
         * Takes a non-null String even though the field and the event property are optional; to
         * omit cdnVendor, skip the call.
         */
        fun cdnVendor(cdnVendor: String): Builder = apply {
            this.cdnVendor = cdnVendor
        }

        fun cdnWithOrigin(cdnWithOrigin: String): Builder = apply {
            this.cdnWithOrigin = cdnWithOrigin
        }

        fun serverRequest(serverRequest: ServerRequest): Builder = apply {
            this.serverRequest = serverRequest
        }

        fun interactionId(interactionId: String?): Builder = apply {
            this.interactionId = interactionId
        }

        fun mediaSegmentType(mediaSegmentType: MediaSegmentType): Builder = apply {
            this.mediaSegmentType = mediaSegmentType
        }

        /**
         * Required by build; a null argument counts as missing.
         */
        override fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?): Builder = apply {
            this.mediaFetchSucceeded = mediaFetchSucceeded
        }

        fun maxAttainedBitrate(maxAttainedBitrate: Int): Builder = apply {
            this.maxAttainedBitrate = maxAttainedBitrate
        }

        fun skipType(skipType: SkipType?): Builder = apply {
            this.skipType = skipType
        }

        /**
         * Required despite the nullable parameter: preloaded(null) followed by build throws.
         */
        fun preloaded(preloaded: Boolean?): Builder = apply {
            this.preloaded = preloaded
        }

        override fun playbackIntent(playbackIntent: PlaybackIntent?): Builder = apply {
            this.playbackIntent = playbackIntent
        }

        /**
         * Explicit return, equivalent to the apply form used elsewhere; the return type is
         * narrowed to Builder so chaining keeps the full setter set.
         */
        override fun adPodPlacement(adPodPlacement: AdPodPlacement?): Builder {
            this.adPodPlacement = adPodPlacement
            return this
        }

        override fun adPodData(adPodData: AdPodData?): Builder {
            this.adPodData = adPodData
            return this
        }

        override fun adSlotData(adSlotData: AdSlotData?): Builder {
            this.adSlotData = adSlotData
            return this
        }

        override fun adPlayheadPosition(adPlayheadPosition: Int?): Builder = apply {
            this.adPlayheadPosition = adPlayheadPosition
        }

        override fun platformId(platformId: String?): Builder = apply {
            this.platformId = platformId
        }

        /**
         * Optional field; it is passed to the constructor just before preloaded.
         */
        override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?): Builder {
            this.programBoundaryInfoBlock = programBoundaryInfoBlock
            return this
        }

        override fun data(data: Map<String, Any>): Builder {
            return apply { this.data = data }
        }

        override fun qoe(qoe: Map<String, Any>?): Builder = apply {
            this.qoe = qoe
        }

        /**
         * Validates the required fields, then constructs the event. The suppression silences the
         * ComplexMethod rule, which the long null check and argument list would otherwise trigger.
         */
        @Suppress("ComplexMethod")
        override fun build(): PlaybackEventData {
            // Checks every value that feeds a non-null constructor parameter, plus data. For
            // example, a builder with every required setter called except preloaded fails here.
            // The message does not name the missing field, so tracing a failure means comparing
            // the calls made against this list.
            if (
                playbackActivity == null || streamUrl == null || playbackSessionId == null ||
                playheadPosition == null || videoBitrate == null || audioBitrate == null ||
                maxAllowedVideoBitrate == null || cdnName == null || presentationType == null ||
                networkType == null || productType == null || contentKeys == null ||
                videoPlayerVersion == null || videoPlayerName == null ||
                hasSlugs == null || videoAverageBitrate == null || adInsertionType == null ||
                localMedia == null || data == null || mediaFetchSucceeded == null || preloaded == null ||
                playbackIntent == null
            ) {
                // Thrown instead of returning null, so callers must either catch
                // InvalidQoEEventData or make sure every required setter ran with a non-null
                // value.
                throw InvalidQoEEventData("Missing one of the required properties")
            }

            // Arguments are positional and must follow the constructor order exactly.
            // playheadPosition, videoBitrate, videoAverageBitrate, audioBitrate and
            // maxAllowedVideoBitrate are all Long, so swapping two of them still compiles. The !!
            // operators are needed because mutable vars are not smart-cast, and after the check
            // above they cannot throw on a single thread. periodType is always
            // PeriodType.deprecated and qos is always null, because the builder has no setter for
            // either.
            return PlaybackEventData(
                playbackActivity!!, productType!!, streamUrl!!, playbackSessionId!!,
                playheadPosition!!, videoBitrate!!, videoAverageBitrate!!,
                audioBitrate!!, maxAllowedVideoBitrate!!, segmentPosition, cdnName!!,
                PeriodType.deprecated, presentationType!!, networkType!!, liveLatencyAmount, cause, bufferType,
                duration, playerSeekDirection, seekDistance, seekDirection, seekSize, playbackError,
                playbackErrorDetail, cdnRequestedTrail, cdnFailedTrail, cdnFallbackCount, isCdnFallback,
                contentKeys!!, clientGroupIds, serverGroupIds, monotonicTimestamp, adInsertionType!!,
                hasSlugs!!, subscriptionType, adSessionId, adPodPlacement, adPodData, adSlotData,
                adPlayheadPosition, videoPlayerName!!, videoPlayerVersion!!, localMedia!!,
                cdnVendor, cdnWithOrigin, mediaSegmentType, serverRequest, interactionId,
                mediaFetchSucceeded!!, maxAttainedBitrate, skipType, programBoundaryInfoBlock,
                preloaded!!, playbackIntent!!, data!!, qos = null, qoe
            )
        }
    }
}

/*
 * Defines the payload of a client QoE error event and the mutable builder that assembles it. A
 * Builder may be seeded from a QoeError, which copies that error's identity, message fields,
 * timestamp and playback intent. Callers then chain setters, each of which stores one value and
 * returns the builder. build() checks a fixed set of required fields and throws
 * InvalidQoEEventData if any is null; otherwise it copies every field into an immutable
 * ErrorEventData. That object carries the event URN and schema string passed to MessageData, and
 * Moshi generates its JSON adapter.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.service.ErrorReason
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodData
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdPodPlacement
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdSlotData
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
@Keep
data class ErrorEventData(
    val applicationContext: ApplicationContext,
    val productType: ProductType?,
    val isFatal: Boolean,
    val source: ErrorSource,
    val errorId: String,
    val errorLevel: ErrorLevel,
    val errorName: QoePlaybackError,
    val playbackSessionId: String?,
    val playheadPosition: Long?,
    val videoBitrate: Long?,
    val videoAverageBitrate: Long?,
    val audioBitrate: Long?,
    val maxAllowedVideoBitrate: Long?,
    val segmentPosition: Long?,
    val cdnName: String?,
    val periodType: PeriodType?,
    val presentationType: PresentationType?,
    val networkType: NetworkType?,
    val liveLatencyAmount: Long?,
    val errorLocalizationKey: String?,
    val dictionaryVersion: String?,
    val underlyingSdkError: ErrorReason?,
    val errorMessage: String?,
    val contentKeys: Map<String, String>?,
    val clientGroupIds: String?,
    val serverGroupIds: String?,
    val adInsertionType: AdInsertionType?,
    val hasSlugs: Boolean?,
    val subscriptionType: String?,
    val adSessionId: String?,
    val adPodPlacement: AdPodPlacement?,
    val adPodData: AdPodData?,
    val adSlotData: AdSlotData?,
    val monotonicTimestamp: Int?,
    val videoPlayerName: String?,
    val videoPlayerVersion: String?,
    val localMedia: Boolean?,
    val interactionId: String?,
    val mediaFetchSucceeded: Boolean,
    val maxAttainedBitrate: Int?,
    val programBoundaryInfoBlock: String?,
    val preloaded: Boolean,
    override val playbackIntent: PlaybackIntent,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null
) : MessageData(
    "urn:dss:event:qoe:client:error:v1",
    "https://schema-registry.example/qoe/client/error/v1/error.smithy"
), QoEEventData {
    // Without a qoeError, every required field must be set through setters, except errorName,
    // which already defaults to unknown. Values seeded from qoeError can still be overwritten by
    // setters called later, because init runs before any chained call.
    class Builder(
        qoeError: QoeError? = null
    ): QoEEventAdDataBuilder  {

        private var productType: ProductType? = null
        /**
         * Has a non-null default, so build() never needs to check it and an error with no explicit
         * name reports unknown.
         */
        private var errorName: QoePlaybackError = QoePlaybackError.unknown
        /**
         * Public because QoEEventAdDataBuilder declares it, so code holding the interface can read
         * the session id back before build().
         */
        override var playbackSessionId: String? = null
        private var playheadPosition: Long? = null
        private var videoBitrate: Long? = null
        private var audioBitrate: Long? = null
        private var segmentPosition: Long? = null
        private var videoAverageBitrate: Long? = null
        private var cdnName: String? = null
        private var presentationType: PresentationType? = null
        private var networkType: NetworkType? = null
        private var liveLatencyAmount: Long? = null
        private var errorLocalizationKey: String? = null
        private var dictionaryVersion: String? = null
        private var underlyingSdkError: ErrorReason? = null
        private var contentKeys: Map<String, String>? = null
        private var clientGroupIds: String? = null
        private var serverGroupIds: String? = null
        private var adInsertionType: AdInsertionType? = null
        private var hasSlugs: Boolean? = null
        private var subscriptionType: String? = null
        private var adSessionId: String? = null
        private var adPodPlacement: AdPodPlacement? = null
        private var adPodData: AdPodData? = null
        private var adSlotData: AdSlotData? = null
        private var monotonicTimestamp: Int? = null
        private var videoPlayerName: String? = null
        private var videoPlayerVersion: String? = null
        private var localMedia: Boolean? = null
        private var interactionId: String? = null
        /**
         * Nullable here only to mean "not yet set". build() rejects null because ErrorEventData
         * needs a plain Boolean. preloaded and isFatal follow the same rule.
         */
        private var mediaFetchSucceeded: Boolean? = null
        private var maxAllowedVideoBitrate: Long? = null
        private var maxAttainedBitrate: Int? = null
        private var programBoundaryInfoBlock: String? = null
        private var preloaded: Boolean? = null
        private var applicationContext: ApplicationContext? = null
        override var platformId: String? = null
        private var isFatal: Boolean? = null
        private var source: ErrorSource? = null
        private var errorId: String? = null
        private var errorLevel: ErrorLevel? = null
        private var errorMessage: String? = null
        /**
         * Required by build(). Even an empty map counts as set, so data(emptyMap()) is enough to
         * pass the check.
         */
        private var data: Map<String, Any>? = null
        private var qoe: Map<String, Any>? = null
        private var playbackIntent: PlaybackIntent? = null

        /**
         * Copies only the QoeError fields listed below. data, mediaFetchSucceeded and preloaded
         * are not seeded, so for example
         * Builder(err).data(emptyMap()).mediaFetchSucceeded(true).preloaded(false).build()
         * succeeds, while Builder(err).build() throws.
         */
        init {
            if (qoeError != null) {
                applicationContext = qoeError.applicationContext
                isFatal = qoeError.isFatal
                source = qoeError.source
                errorId = qoeError.errorId
                errorLevel = qoeError.errorLevel
                errorName = qoeError.errorName
                errorLocalizationKey = qoeError.errorLocalizationKey
                dictionaryVersion = qoeError.dictionaryVersion
                underlyingSdkError = qoeError.underlyingSdkError
                errorMessage = qoeError.errorMessage
                monotonicTimestamp = qoeError.monotonicTimestamp
                playbackIntent = qoeError.playbackIntent
            }
        }

        fun adInsertionType(adInsertionType: AdInsertionType?) = apply { this.adInsertionType = adInsertionType }
        /**
         * Satisfies the interface but stores nothing, since ErrorEventData has no ad playhead
         * field. It only returns the builder so chained calls can continue.
         */
        override fun adPlayheadPosition(adPlayheadPosition: Int?): QoEEventAdDataBuilder {
            return this
        }
        override fun adPodData(adPodData: AdPodData?) = apply { this.adPodData = adPodData }
        override fun adPodPlacement(adPodPlacement: AdPodPlacement?) = apply { this.adPodPlacement = adPodPlacement }
        override fun adSlotData(adSlotData: AdSlotData?) = apply { this.adSlotData = adSlotData }
        fun adSessionId(adSessionId: String?) = apply { this.adSessionId = adSessionId }
        fun applicationContext(applicationContext: ApplicationContext) = apply { this.applicationContext = applicationContext }
        fun audioBitrate(audioBitrate: Long?) = apply { this.audioBitrate = audioBitrate }
        /**
         * Validation happens all at once here, not in the setters, so a builder can sit
         * half-filled between calls. If any required field is missing, nothing is constructed.
         */
        override fun build(): ErrorEventData {
            when {
                // errorName, qoe and all optional fields are absent from this check. A null in any
                // of them flows straight into the event.
                applicationContext == null ||
                        isFatal == null ||
                        source == null ||
                        playbackIntent == null ||
                        errorId == null ||
                        errorLevel == null ||
                        data == null ||
                        mediaFetchSucceeded == null ||
                        preloaded == null-> {
                    // The message does not say which field was missing. To find it, compare
                    // against the nine conditions above.
                    throw InvalidQoEEventData("Missing one of the required properties")
                }
            }
            // The !! operators below rely on the check just above having rejected every null among
            // these same fields. periodType is always set to PeriodType.deprecated, whatever the
            // caller wanted, and qos is not passed, so built events keep its null default.
            return ErrorEventData(
                applicationContext = applicationContext!!,
                productType = productType,
                isFatal = isFatal!!,
                source = source!!,
                errorId = errorId!!,
                errorLevel = errorLevel!!,
                errorName = errorName,
                playbackSessionId = playbackSessionId,
                playheadPosition = playheadPosition,
                videoBitrate = videoBitrate,
                videoAverageBitrate = videoAverageBitrate,
                audioBitrate = audioBitrate,
                maxAllowedVideoBitrate = maxAllowedVideoBitrate,
                segmentPosition = segmentPosition,
                cdnName = cdnName,
                periodType = PeriodType.deprecated,
                presentationType = presentationType,
                networkType = networkType,
                liveLatencyAmount = liveLatencyAmount,
                errorLocalizationKey = errorLocalizationKey,
                dictionaryVersion = dictionaryVersion,
                underlyingSdkError = underlyingSdkError,
                errorMessage = errorMessage,
                contentKeys = contentKeys,
                clientGroupIds = clientGroupIds,
                serverGroupIds = serverGroupIds,
                adInsertionType = adInsertionType,
                hasSlugs = hasSlugs,
                subscriptionType = subscriptionType,
                adSessionId = adSessionId,
                adPodPlacement = adPodPlacement,
                adPodData = adPodData,
                adSlotData = adSlotData,
                monotonicTimestamp = monotonicTimestamp,
                videoPlayerName = videoPlayerName,
                videoPlayerVersion = videoPlayerVersion,
                localMedia = localMedia,
                interactionId = interactionId,
                mediaFetchSucceeded = mediaFetchSucceeded!!,
                maxAttainedBitrate = maxAttainedBitrate,
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                preloaded = preloaded!!,
                playbackIntent = playbackIntent!!,
                data = data!!,
                qoe = qoe
            )
        }
        fun cdnName(cdnName: String?) = apply { this.cdnName = cdnName }
        /**
         * The declared return type is the QoEEventDataBuilder interface, not Builder. Chaining a
         * Builder-only setter such as errorId() right after this call needs a cast. The same holds
         * for monotonicTimestamp and serverGroupIds.
         */
        override fun clientGroupIds(clientGroupIds: String?): QoEEventDataBuilder {
            this.clientGroupIds = clientGroupIds
            return this
        }
        /**
         * Takes a non-null map, so this setter cannot clear contentKeys back to null. localMedia,
         * maxAttainedBitrate and presentationType have the same restriction.
         */
        fun contentKeys(contentKeys: Map<String, String>) = apply { this.contentKeys = contentKeys }
        /**
         * Must be called, unless data is filled in some other way, before build(), which throws
         * while data is null.
         */
        override fun data(data: Map<String, Any>) = apply { this.data = data }
        fun dictionaryVersion(dictionaryVersion: String?) = apply { this.dictionaryVersion = dictionaryVersion }
        fun errorId(errorId: String) = apply { this.errorId = errorId }
        fun errorLevel(errorLevel: ErrorLevel) = apply { this.errorLevel = errorLevel }
        fun errorLocalizationKey(errorLocalizationKey: String?) = apply { this.errorLocalizationKey = errorLocalizationKey }
        fun errorMessage(errorMessage: String?) = apply { this.errorMessage = errorMessage }
        /**
         * Replaces the name seeded from qoeError or the unknown default. It accepts only a
         * non-null value, so errorName can never become null.
         */
        fun errorName(errorName: QoePlaybackError) = apply { this.errorName = errorName }
        fun hasSlugs(hasSlugs: Boolean?) = apply { this.hasSlugs = hasSlugs }
        fun interactionId(interactionId: String?) = apply { this.interactionId = interactionId }
        fun isFatal(isFatal: Boolean) = apply { this.isFatal = isFatal }
        fun liveLatencyAmount(liveLatencyAmount: Long?) = apply { this.liveLatencyAmount = liveLatencyAmount }
        fun localMedia(localMedia: Boolean) = apply { this.localMedia = localMedia }
        fun maxAllowedVideoBitrate(maxAllowedVideoBitrate: Long?) = apply { this.maxAllowedVideoBitrate = maxAllowedVideoBitrate }
        /**
         * Takes an Int, not a Long, matching the Int? field in ErrorEventData, unlike the other
         * bitrate setters.
         */
        fun maxAttainedBitrate(maxAttainedBitrate: Int) = apply { this.maxAttainedBitrate = maxAttainedBitrate }
        /**
         * Accepts null to satisfy the interface, but passing null leaves the field unset and makes
         * build() throw.
         */
        override fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = apply { this.mediaFetchSucceeded = mediaFetchSucceeded }
        /**
         * Overwrites any timestamp copied from qoeError in init.
         */
        override fun monotonicTimestamp(monotonicTimestamp: Int?): QoEEventDataBuilder {
            this.monotonicTimestamp = monotonicTimestamp
            return this
        }
        override fun networkType(networkType: NetworkType?) = apply { this.networkType = networkType }
        /**
         * Stores platformId on the builder only. build() does not pass it into ErrorEventData, so
         * it does not reach the event payload.
         */
        override fun platformId(platformId: String?): Builder {
            this.platformId = platformId
            return this
        }
        /**
         * A null argument clears any intent seeded from qoeError, after which build() throws.
         */
        override fun playbackIntent(playbackIntent: PlaybackIntent?) = apply { this.playbackIntent = playbackIntent }
        /**
         * Same rule as mediaFetchSucceeded: null is accepted here but rejected by build().
         */
        fun preloaded(preloaded: Boolean?) = apply { this.preloaded = preloaded }
        fun presentationType(presentationType: PresentationType) = apply { this.presentationType = presentationType }
        /**
         * Returns Builder explicitly, so Builder-only setters can still be chained after it,
         * unlike clientGroupIds.
         */
        override fun playbackSessionId(playbackSessionId: String?): Builder {
            this.playbackSessionId = playbackSessionId
            return this
        }
        override fun playheadPosition(playheadPosition: Long?) = apply { this.playheadPosition = playheadPosition }
        override fun productType(productType: ProductType?) = apply { this.productType = productType }
        override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?) = apply { this.programBoundaryInfoBlock = programBoundaryInfoBlock }
        /**
         * Optional: qoe is passed through to the event as given, including null.
         */
        override fun qoe(qoe: Map<String, Any>?) = apply { this.qoe = qoe }
        fun segmentPosition(segmentPosition: Long?) = apply { this.segmentPosition = segmentPosition }
        override fun serverGroupIds(serverGroupIds: String?): QoEEventDataBuilder {
            this.serverGroupIds = serverGroupIds
            return this
        }
        /**
         * The parameter name differs from the field name, so a named-argument call must use
         * errorSource.
         */
        fun source(errorSource: ErrorSource) = apply { this.source = errorSource }
        fun subscriptionType(subscriptionType: String?) = apply { this.subscriptionType = subscriptionType }
        /**
         * Can replace or clear the SDK error reason copied from qoeError. Null is allowed because
         * the event field is optional.
         */
        fun underlyingSdkError(underlyingSdkError: ErrorReason?) = apply { this.underlyingSdkError = underlyingSdkError }
        override fun videoBitrate(videoBitrate: Long?) = apply { this.videoBitrate = videoBitrate }
        /**
         * Stored separately from videoBitrate; each feeds its own event field with no derivation
         * between them.
         */
        fun videoAverageBitrate(videoAverageBitrate: Long?) = apply { this.videoAverageBitrate = videoAverageBitrate }
        fun videoPlayerName(videoPlayerName: String?) = apply { this.videoPlayerName = videoPlayerName }
        fun videoPlayerVersion(videoPlayerVersion: String?) = apply { this.videoPlayerVersion = videoPlayerVersion }
    }

    companion object {
        const val PREFERRED_INTERNAL_LENGTH = 128
    }
}

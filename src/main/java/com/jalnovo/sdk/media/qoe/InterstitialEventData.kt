/*
 * Defines the payload for a playback interstitial quality-of-experience event and the builder that
 * assembles it. Callers feed values through chainable setters, some declared by
 * QoEEventDataBuilder, then call build. Build throws InvalidQoEEventData if any required value is
 * still null. The data class is serialized by a Moshi-generated adapter, and its data, qos and qoe
 * maps are transient, so they stay out of the JSON. The event type identifier and schema reference
 * are fixed constants passed to MessageData.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.PlaybackIntent
import com.squareup.moshi.JsonClass
import com.jalvivik.androidmediaplugin.qoe.ads.data.AdErrorData

@Keep
@JsonClass(generateAdapter = true)
data class InterstitialEventData(
    val interstitialType: InterstitialType,
    val interstitialActivity: InterstitialActivity,
    val interstitialInsertionType: InterstitialInsertionType,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialId: String?,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val errorData: AdErrorData?,
    val contentKeys: Map<String, String>,
    val interactionId: String,
    val monotonicTimestamp: Int,
    val networkType: NetworkType,
    val playbackSessionId: String,
    val productType: ProductType,
    val cause: InterstitialEndedCause?,
    val mediaFetchSucceeded: Boolean,
    val videoPlayerName: String?,
    val videoPlayerVersion: String?,
    val hasSlugs: Boolean,
    val subscriptionType: String,
    val programBoundaryInfoBlock: String?,
    override val playbackIntent: PlaybackIntent,
    @Transient override val data: Map<String, Any> = emptyMap(),
    @Transient override val qos: Map<String, Any>? = null,
    @Transient override val qoe: Map<String, Any>? = null
    ) : MessageData(
    "urn:dss:event:client:playback:interstitial:v1",
    "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playbackInterstitial.smithy"
), QoEEventData {

    /**
     * Collects fields one at a time and checks them together in build. platformId is kept but
     * never passed to the event. The group IDs, playhead position, video bitrate and media fetch
     * result are taken and discarded, and those methods return this without storing anything.
     */
    class Builder : QoEEventDataBuilder {
        /**
         * Every field is nullable so build can tell an unset value from a set one, and calling a
         * setter with null returns that field to unset.
         */
        private var monotonicTimestamp: Int? = null
        private var networkType: NetworkType? = null
        private var productType: ProductType? = null
        /**
         * data starts as an empty map and its setter accepts only a non-null map, so it is never
         * null when build checks it.
         */
        private var data: Map<String, Any>? = emptyMap()
        private var qoe: Map<String, Any>? = null
        private var qos: Map<String, Any>? = null
        /**
         * These two are public properties declared by QoEEventDataBuilder, so they can be assigned
         * directly as well as through their setters, and both paths write the same field.
         */
        override var platformId: String? = null
        override var playbackSessionId: String? = null
        private var playbackIntent: PlaybackIntent? = null
        private var programBoundaryInfoBlock: String? = null
        private var interstitialType: InterstitialType? = null
        private var interstitialActivity: InterstitialActivity? = null
        private var interstitialInsertionType: InterstitialInsertionType? = null
        private var interstitialPlacement: InterstitialPlacement? = null
        private var interstitialId: String? = null
        private var interstitialPlannedLength: Int? = null
        private var interstitialPlayhead: Int? = null
        private var errorData: AdErrorData? = null
        /**
         * contentKeys has no setter in this builder, so every built event carries an empty map.
         */
        private var contentKeys: Map<String, String>? = emptyMap()
        private var interactionId: String? = null
        private var cause: InterstitialEndedCause? = null
        /**
         * videoPlayerVersion and videoPlayerName have no setters here, so built events always hold
         * null for both.
         */
        private var videoPlayerVersion: String? = null
        private var videoPlayerName: String? = null
        /**
         * hasSlugs has no setter either, so built events always report true.
         */
        private var hasSlugs: Boolean? = true
        private var subscriptionType: String? = null

        /**
         * Each setter uses apply: it stores the value and returns this same builder, so calls can
         * be chained.
         */
        fun interstitialType(interstitialType: InterstitialType?) = apply {
            this.interstitialType = interstitialType
        }

        fun interstitialActivity(interstitialActivity: InterstitialActivity?) = apply {
            this.interstitialActivity = interstitialActivity
        }

        fun interstitialInsertionType(interstitialInsertionType: InterstitialInsertionType?) = apply {
            this.interstitialInsertionType = interstitialInsertionType
        }

        fun interstitialPlacement(interstitialPlacement: InterstitialPlacement?) = apply {
            this.interstitialPlacement = interstitialPlacement
        }

        /**
         * interstitialId is optional, and build passes it through even when it is null.
         */
        fun interstitialId(interstitialId: String?) = apply {
            this.interstitialId = interstitialId
        }

        /**
         * interstitialPlannedLength and interstitialPlayhead are both required by build, where
         * only null fails, so interstitialPlannedLength(0) passes the check.
         */
        fun interstitialPlannedLength(interstitialPlannedLength: Int?) = apply {
            this.interstitialPlannedLength = interstitialPlannedLength
        }

        fun interstitialPlayhead(interstitialPlayhead: Int?) = apply {
            this.interstitialPlayhead = interstitialPlayhead
        }

        /**
         * errorData is optional and reaches the event unchanged, null included.
         */
        fun errorData(errorData: AdErrorData?) = apply {
            this.errorData = errorData
        }

        fun interactionId(interactionId: String?) = apply {
            this.interactionId = interactionId
        }

        fun cause(cause: InterstitialEndedCause?) = apply {
            this.cause = cause
        }

        /**
         * subscriptionType is required, because the event field is a non-null String with no
         * default.
         */
        fun subscriptionType(subscriptionType: String?) = apply {
            this.subscriptionType = subscriptionType
        }

        // Ignored by this event.
        override fun clientGroupIds(clientGroupIds: String?) = this

        // Ignored by this event.
        override fun serverGroupIds(serverGroupIds: String?) = this

        // Ignored by this event.
        override fun playheadPosition(playheadPosition: Long?) = this

        // Ignored by this event.
        override fun videoBitrate(videoBitrate: Long?) = this

        // Ignored by this event.
        override fun mediaFetchSucceeded(mediaFetchSucceeded: Boolean?) = this

        override fun data(data: Map<String, Any>) = apply {
            this.data = data
        }

        override fun monotonicTimestamp(monotonicTimestamp: Int?) = apply {
            this.monotonicTimestamp = monotonicTimestamp
        }

        override fun networkType(networkType: NetworkType?) = apply {
            this.networkType = networkType
        }

        override fun platformId(platformId: String?) = apply {
            this.platformId = platformId
        }

        override fun playbackIntent(playbackIntent: PlaybackIntent?) = apply {
            this.playbackIntent = playbackIntent
        }

        override fun playbackSessionId(playbackSessionId: String?) = apply {
            this.playbackSessionId = playbackSessionId
        }

        override fun productType(productType: ProductType?) = apply {
            this.productType = productType
        }

        override fun programBoundaryInfoBlock(programBoundaryInfoBlock: String?) = apply {
            this.programBoundaryInfoBlock = programBoundaryInfoBlock
        }

        /**
         * qoe is copied to the event as given, while qos has no setter here and stays null in
         * every built event.
         */
        override fun qoe(qoe: Map<String, Any>?) = apply {
            this.qoe = qoe
        }

        override fun build(): InterstitialEventData {
            // Copying each var into a local lets Kotlin smart-cast it to non-null after the check
            // below, which it cannot do for the mutable properties themselves.
            val interstitialTypeVal = interstitialType
            val interstitialActivityVal = interstitialActivity
            val interstitialInsertionTypeVal = interstitialInsertionType
            val interstitialPlacementVal = interstitialPlacement
            val interstitialPlayheadVal = interstitialPlayhead
            val interstitialPlannedLengthVal = interstitialPlannedLength
            val dataVal = data
            val contentKeysVal = contentKeys
            val interactionIdVal = interactionId
            val monotonicTimestampVal = monotonicTimestamp
            val networkTypeVal = networkType
            val playbackSessionIdVal = playbackSessionId
            val productTypeVal = productType
            val hasSlugsVal = hasSlugs
            val subscriptionTypeVal = subscriptionType
            val playbackIntentVal = playbackIntent

            // All required values are checked in one condition, and the message does not say which
            // one is missing. For example, a builder given everything except interstitialPlayhead
            // throws here. interstitialId, errorData, cause and programBoundaryInfoBlock are not
            // checked.
            if (interstitialTypeVal == null ||
                interstitialActivityVal == null ||
                interstitialInsertionTypeVal == null ||
                interstitialPlacementVal == null ||
                interstitialPlayheadVal == null ||
                interstitialPlannedLengthVal == null ||
                dataVal == null ||
                contentKeysVal == null ||
                interactionIdVal == null ||
                monotonicTimestampVal == null ||
                networkTypeVal == null ||
                playbackSessionIdVal == null ||
                productTypeVal == null ||
                hasSlugsVal == null ||
                subscriptionTypeVal == null ||
                playbackIntentVal == null) throw InvalidQoEEventData("Missing one of the required properties")

            // Optional fields are read straight from the builder properties, since they need no
            // smart cast. Build does not reset the builder, so calling it again yields another
            // event from the same values.
            return InterstitialEventData(
                interstitialType = interstitialTypeVal,
                interstitialActivity = interstitialActivityVal,
                interstitialInsertionType = interstitialInsertionTypeVal,
                interstitialPlacement = interstitialPlacementVal,
                interstitialId = interstitialId,
                interstitialPlannedLength = interstitialPlannedLengthVal,
                interstitialPlayhead = interstitialPlayheadVal,
                errorData = errorData,
                contentKeys = contentKeysVal,
                interactionId = interactionIdVal,
                monotonicTimestamp = monotonicTimestampVal,
                networkType = networkTypeVal,
                playbackSessionId = playbackSessionIdVal,
                productType = productTypeVal,
                cause = cause,
                // Always reported as succeeded.
                mediaFetchSucceeded = true,
                videoPlayerName = videoPlayerName,
                videoPlayerVersion = videoPlayerVersion,
                hasSlugs = hasSlugsVal,
                subscriptionType = subscriptionTypeVal,
                programBoundaryInfoBlock = programBoundaryInfoBlock,
                playbackIntent = playbackIntentVal,
                data = dataVal,
                qos = qos,
                qoe = qoe
            )
        }
    }
}

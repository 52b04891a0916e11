/*
 * Holds one playback-resumed event as 49 read-only constructor properties, which Moshi turns to
 * and from JSON through a generated adapter. The class passes two fixed strings to the MessageData
 * constructor and also implements BasePqoeEvent, so an instance can go wherever either type is
 * expected. Equality, hashing and the text form are written by hand rather than taken from a data
 * class, and each walks all 49 properties in declaration order. A property added to the
 * constructor must be added to equals, hashCode and toString too, or events that differ only in it
 * will compare equal and print the same.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds the JSON adapter from the constructor parameters; in JSON, a
 * non-nullable property that is missing or null makes reading fail with a JsonDataException, while
 * a nullable one becomes null.
 */
@JsonClass(generateAdapter = true)
public class ResumedEvent(
    public val actionInfoBlock: String?,
    public val activitySessionId: String?,
    public val contentKeys: Map<String, String>,
    public val cpSessionId: String,
    public val cpVideoIndex: Int,
    public val experimentKeys: List<String>,
    public val experiments: List<ExperimentsDetails>,
    public val interactionId: String?,
    public val monotonicTimestamp: Int?,
    public val networkType: NetworkType,
    public val pageViewId: String,
    public val partner: Partner,
    public val playbackSessionId: String,
    public val productType: ProductType,
    public val programBoundaryInfoBlock: String?,
    public val playbackIntent: PlaybackIntent,
    public val qoe: Map<String, Any>?,
    public val subscriptionId: String,
    public val videoPlayerName: String,
    public val videoPlayerVersion: String,
    public val viewingEnvironment: String?,
    public val adInsertionType: AdInsertionType,
    public val adPlayheadPosition: Int?,
    public val adPodData: AdPodData?,
    public val adPodPlacement: AdPodPlacement?,
    public val adSessionId: String?,
    public val adSlotData: AdSlotData?,
    public val audioBitrate: Long,
    public val cdnName: String,
    public val clientGroupIds: String?,
    public val hasSlugs: Boolean,
    public val liveLatencyAmount: Long?,
    public val localMedia: Boolean,
    public val maxAllowedVideoBitrate: Long,
    public val maxAttainedBitrate: Int,
    public val mediaFetchSucceeded: Boolean,
    public val mediaTitle: String,
    public val periodType: PeriodType,
    public val playbackActivity: PlaybackActivity,
    public val playheadPosition: Long,
    public val presentationType: PresentationType,
    public val streamUrl: String,
    public val serverGroupIds: String?,
    public val segmentPosition: Long?,
    public val subscriptionType: String?,
    public val videoAverageBitrate: Long,
    public val videoBitrate: Long,
    public val preloaded: Boolean,
    public val cause: PlaybackResumedCause,
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy",
),
    BasePqoeEvent {

    // Compares every property and nothing else: no call to super.equals is made, so whatever
    // MessageData holds plays no part in equality.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal to itself without checking all 49
        // properties.
        if (this === other) return true
        // The class is final by Kotlin default, so passing this check means other is exactly a
        // ResumedEvent, and the comparison stays symmetric.
        if (other !is ResumedEvent) return false

        // Each != calls equals on the values, and two nulls count as equal; the first mismatch
        // returns false, so the order only affects how soon a difference is found.
        if (actionInfoBlock != other.actionInfoBlock) return false
        if (activitySessionId != other.activitySessionId) return false
        // Maps and lists compare by content, so two separately built maps with the same entries
        // are equal.
        if (contentKeys != other.contentKeys) return false
        if (cpSessionId != other.cpSessionId) return false
        if (cpVideoIndex != other.cpVideoIndex) return false
        if (experimentKeys != other.experimentKeys) return false
        if (experiments != other.experiments) return false
        if (interactionId != other.interactionId) return false
        // The boxed nullable Int compares by value, so null equals only null, and 5 equals 5 even
        // across different boxes.
        if (monotonicTimestamp != other.monotonicTimestamp) return false
        if (networkType != other.networkType) return false
        if (pageViewId != other.pageViewId) return false
        if (partner != other.partner) return false
        if (playbackSessionId != other.playbackSessionId) return false
        if (productType != other.productType) return false
        if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
        if (playbackIntent != other.playbackIntent) return false
        // Values of type Any use their own equals, so the number types must match: when Moshi
        // reads a JSON number into Any it yields a Double, so a map holding 1.0 does not equal one
        // holding the Int 1.
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        if (adInsertionType != other.adInsertionType) return false
        if (adPlayheadPosition != other.adPlayheadPosition) return false
        if (adPodData != other.adPodData) return false
        if (adPodPlacement != other.adPodPlacement) return false
        if (adSessionId != other.adSessionId) return false
        if (adSlotData != other.adSlotData) return false
        // The Long properties compare by numeric value, not by reference.
        if (audioBitrate != other.audioBitrate) return false
        if (cdnName != other.cdnName) return false
        if (clientGroupIds != other.clientGroupIds) return false
        if (hasSlugs != other.hasSlugs) return false
        if (liveLatencyAmount != other.liveLatencyAmount) return false
        if (localMedia != other.localMedia) return false
        if (maxAllowedVideoBitrate != other.maxAllowedVideoBitrate) return false
        if (maxAttainedBitrate != other.maxAttainedBitrate) return false
        if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
        if (mediaTitle != other.mediaTitle) return false
        if (periodType != other.periodType) return false
        if (playbackActivity != other.playbackActivity) return false
        if (playheadPosition != other.playheadPosition) return false
        if (presentationType != other.presentationType) return false
        if (streamUrl != other.streamUrl) return false
        if (serverGroupIds != other.serverGroupIds) return false
        if (segmentPosition != other.segmentPosition) return false
        if (subscriptionType != other.subscriptionType) return false
        if (videoAverageBitrate != other.videoAverageBitrate) return false
        if (videoBitrate != other.videoBitrate) return false
        if (preloaded != other.preloaded) return false
        // This is the last of the 49 checks, one for each constructor property, matching the terms
        // hashed below.
        if (cause != other.cause) return false

        // Reached only when all 49 properties match.
        return true
    }

    // Folds the same 49 properties that equals checks into a 31-based polynomial, so equal events
    // always get equal hashes; reordering these lines changes the hash values but not correctness.
    override fun hashCode(): Int {
        // A null property contributes 0 here and on every nullable line below, so null and a value
        // whose own hash is 0 add the same term.
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        // An Int's hash is its own value, so it is added directly; Int arithmetic wraps silently
        // on overflow, which is harmless for a hash.
        result = 31 * result + cpVideoIndex
        result = 31 * result + experimentKeys.hashCode()
        result = 31 * result + experiments.hashCode()
        result = 31 * result + (interactionId?.hashCode() ?: 0)
        result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + partner.hashCode()
        result = 31 * result + playbackSessionId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
        result = 31 * result + playbackIntent.hashCode()
        result = 31 * result + (qoe?.hashCode() ?: 0)
        result = 31 * result + subscriptionId.hashCode()
        result = 31 * result + videoPlayerName.hashCode()
        result = 31 * result + videoPlayerVersion.hashCode()
        result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
        result = 31 * result + adInsertionType.hashCode()
        result = 31 * result + (adPlayheadPosition?.hashCode() ?: 0)
        result = 31 * result + (adPodData?.hashCode() ?: 0)
        result = 31 * result + (adPodPlacement?.hashCode() ?: 0)
        result = 31 * result + (adSessionId?.hashCode() ?: 0)
        result = 31 * result + (adSlotData?.hashCode() ?: 0)
        // A Long hashes as its low and high 32 bits XORed together: 128000L hashes to 128000,
        // 4294967296L (2^32) to 1, and -1L to 0.
        result = 31 * result + audioBitrate.hashCode()
        result = 31 * result + cdnName.hashCode()
        result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
        // A Boolean adds 1231 for true and 1237 for false, the same values
        // java.lang.Boolean.hashCode uses; for example, with result at 2, true gives 31 * 2 + 1231
        // = 1293.
        result = 31 * result + (if (hasSlugs) 1231 else 1237)
        result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)
        result = 31 * result + (if (localMedia) 1231 else 1237)
        result = 31 * result + maxAllowedVideoBitrate.hashCode()
        result = 31 * result + maxAttainedBitrate
        result = 31 * result + (if (mediaFetchSucceeded) 1231 else 1237)
        result = 31 * result + mediaTitle.hashCode()
        result = 31 * result + periodType.hashCode()
        result = 31 * result + playbackActivity.hashCode()
        result = 31 * result + playheadPosition.hashCode()
        result = 31 * result + presentationType.hashCode()
        result = 31 * result + streamUrl.hashCode()
        result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
        result = 31 * result + (segmentPosition?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + videoAverageBitrate.hashCode()
        result = 31 * result + videoBitrate.hashCode()
        result = 31 * result + (if (preloaded) 1231 else 1237)
        result = 31 * result + cause.hashCode()
        // The result is not cached, so every call recomputes all 49 terms; the properties are
        // vals, so the value stays stable as long as the nested maps and lists are not changed
        // elsewhere.
        return result
    }

    // Prints every property as name=value in declaration order; nulls appear as "null", and nested
    // maps, lists and model types appear through their own toString.
    override fun toString(): String = "ResumedEvent(" +
        "actionInfoBlock=$actionInfoBlock, " +
        "activitySessionId=$activitySessionId, " +
        "contentKeys=$contentKeys, " +
        "cpSessionId=$cpSessionId, " +
        "cpVideoIndex=$cpVideoIndex, " +
        "experimentKeys=$experimentKeys, " +
        "experiments=$experiments, " +
        "interactionId=$interactionId, " +
        "monotonicTimestamp=$monotonicTimestamp, " +
        "networkType=$networkType, " +
        "pageViewId=$pageViewId, " +
        "partner=$partner, " +
        "playbackSessionId=$playbackSessionId, " +
        "productType=$productType, " +
        "programBoundaryInfoBlock=$programBoundaryInfoBlock, " +
        "playbackIntent=$playbackIntent, " +
        "qoe=$qoe, " +
        "subscriptionId=$subscriptionId, " +
        "videoPlayerName=$videoPlayerName, " +
        "videoPlayerVersion=$videoPlayerVersion, " +
        "viewingEnvironment=$viewingEnvironment, " +
        "adInsertionType=$adInsertionType, " +
        "adPlayheadPosition=$adPlayheadPosition, " +
        "adPodData=$adPodData, " +
        "adPodPlacement=$adPodPlacement, " +
        "adSessionId=$adSessionId, " +
        "adSlotData=$adSlotData, " +
        "audioBitrate=$audioBitrate, " +
        "cdnName=$cdnName, " +
        "clientGroupIds=$clientGroupIds, " +
        "hasSlugs=$hasSlugs, " +
        "liveLatencyAmount=$liveLatencyAmount, " +
        "localMedia=$localMedia, " +
        "maxAllowedVideoBitrate=$maxAllowedVideoBitrate, " +
        "maxAttainedBitrate=$maxAttainedBitrate, " +
        "mediaFetchSucceeded=$mediaFetchSucceeded, " +
        "mediaTitle=$mediaTitle, " +
        "periodType=$periodType, " +
        "playbackActivity=$playbackActivity, " +
        "playheadPosition=$playheadPosition, " +
        "presentationType=$presentationType, " +
        "streamUrl=$streamUrl, " +
        "serverGroupIds=$serverGroupIds, " +
        "segmentPosition=$segmentPosition, " +
        "subscriptionType=$subscriptionType, " +
        "videoAverageBitrate=$videoAverageBitrate, " +
        "videoBitrate=$videoBitrate, " +
        "preloaded=$preloaded, " +
        "cause=$cause)"
}

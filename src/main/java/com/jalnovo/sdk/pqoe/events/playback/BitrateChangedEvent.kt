/*
 * Defines a bitrate-change playback quality-of-experience event as an immutable value whose
 * constructor parameters are its only fields. It passes a fixed event URN and schema reference to
 * MessageData and marks itself as a BasePqoeEvent. Moshi serializes and deserializes it through a
 * generated adapter. Hand-written equals, hashCode and toString each walk the same 48 properties
 * in declaration order. Two events with identical field values are therefore equal, hash alike and
 * print alike. When a property is added or removed, all three methods and the constructor must
 * change together, or equal objects could hash differently.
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
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class BitrateChangedEvent(
    public val actionInfoBlock: kotlin.String?,
    public val activitySessionId: kotlin.String?,
    public val contentKeys: kotlin.collections.Map<kotlin.String, kotlin.String>,
    public val cpSessionId: kotlin.String,
    public val cpVideoIndex: kotlin.Int,
    public val experimentKeys: kotlin.collections.List<kotlin.String>,
    public val experiments: kotlin.collections.List<ExperimentsDetails>,
    public val interactionId: kotlin.String?,
    public val monotonicTimestamp: kotlin.Int?,
    public val networkType: NetworkType,
    public val pageViewId: kotlin.String,
    public val partner: Partner,
    public val playbackSessionId: kotlin.String,
    public val productType: ProductType,
    public val programBoundaryInfoBlock: kotlin.String?,
    public val playbackIntent: PlaybackIntent,
// Object of quality of experience data for the Client.
    public val qoe: kotlin.collections.Map<kotlin.String, kotlin.Any>?,
    public val subscriptionId: kotlin.String,
    public val videoPlayerName: kotlin.String,
    public val videoPlayerVersion: kotlin.String,
    public val viewingEnvironment: kotlin.String?,
    public val adInsertionType: AdInsertionType,
    public val adPlayheadPosition: kotlin.Int?,
    public val adPodData: AdPodData?,
    public val adPodPlacement: AdPodPlacement?,
    public val adSessionId: kotlin.String?,
    public val adSlotData: AdSlotData?,
    public val audioBitrate: kotlin.Long,
    public val cdnName: kotlin.String,
    public val clientGroupIds: kotlin.String?,
    public val hasSlugs: kotlin.Boolean,
    public val liveLatencyAmount: kotlin.Long?,
    public val localMedia: kotlin.Boolean,
// Maximum allowed (max allowed bitrate permitted by the player)
    public val maxAllowedVideoBitrate: kotlin.Long,
// Maximum bitrate that was achieved at any point during the playback session
    public val maxAttainedBitrate: kotlin.Int,
    public val mediaFetchSucceeded: kotlin.Boolean,
    public val mediaTitle: kotlin.String,
    public val periodType: PeriodType,
    public val playbackActivity: PlaybackActivity,
    public val playheadPosition: kotlin.Long,
    public val presentationType: PresentationType,
    public val streamUrl: kotlin.String,
    public val serverGroupIds: kotlin.String?,
    public val segmentPosition: kotlin.Long?,
    public val subscriptionType: kotlin.String?,
    public val videoAverageBitrate: kotlin.Long,
    public val preloaded: kotlin.Boolean,
    public val videoBitrate: kotlin.Long
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy",
), BasePqoeEvent {
    // Compares field by field in declaration order and returns false at the first mismatch. It
    // never consults MessageData, so only the 48 constructor properties decide equality. Kotlin's
    // != is null-safe, so two null fields count as equal, while null against a value does not.
    override fun equals(other: Any?): kotlin.Boolean {
        // Identity shortcut that skips all 48 comparisons when an event is compared with itself.
        if (this === other) return true
        // Kotlin classes are final by default, so this check admits only BitrateChangedEvent
        // instances and keeps equals symmetric.
        if (other !is BitrateChangedEvent) return false
        if (actionInfoBlock != other.actionInfoBlock) return false
        if (activitySessionId != other.activitySessionId) return false
        // Map equality is by content, so contentKeys built in different insertion orders still
        // match. The two list fields below compare element by element and are order-sensitive.
        if (contentKeys != other.contentKeys) return false
        if (cpSessionId != other.cpSessionId) return false
        if (cpVideoIndex != other.cpVideoIndex) return false
        if (experimentKeys != other.experimentKeys) return false
        if (experiments != other.experiments) return false
        if (interactionId != other.interactionId) return false
        if (monotonicTimestamp != other.monotonicTimestamp) return false
        if (networkType != other.networkType) return false
        if (pageViewId != other.pageViewId) return false
        if (partner != other.partner) return false
        if (playbackSessionId != other.playbackSessionId) return false
        if (productType != other.productType) return false
        if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
        if (playbackIntent != other.playbackIntent) return false
        // Values in qoe are compared with their own equals. A map built in code holding Int 1 does
        // not equal one decoded by Moshi holding Double 1.0, even though both serialize the same
        // way.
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
        if (preloaded != other.preloaded) return false
        if (videoBitrate != other.videoBitrate) return false
        return true
    }

    // Uses the 31-multiplier polynomial over the same fields and order as equals, so equal events
    // always yield equal hashes. Nullable fields contribute 0 when null. Int arithmetic wraps
    // silently on overflow, which is harmless for hashing. For example, with actionInfoBlock and
    // activitySessionId both null, result is still 0 after the second step.
    override fun hashCode(): kotlin.Int {
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        // An Int field is added directly, which matches Int.hashCode(). Starting from result 0, a
        // cpVideoIndex of 3 gives 31 * 0 + 3 = 3.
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
        // Long.hashCode XORs the high and low 32 bits. A bitrate of 5000000 fits in 32 bits, so it
        // hashes to 5000000, while values past Int range fold their upper half in.
        result = 31 * result + audioBitrate.hashCode()
        result = 31 * result + cdnName.hashCode()
        result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
        // Boolean hashing follows the JVM convention of 1231 for true and 1237 for false, so true
        // and false flags still change the result distinctly.
        result = 31 * result + hasSlugs.hashCode()
        result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)
        result = 31 * result + localMedia.hashCode()
        result = 31 * result + maxAllowedVideoBitrate.hashCode()
        // maxAttainedBitrate is an Int and is added directly, unlike the Long bitrates around it,
        // which go through hashCode().
        result = 31 * result + maxAttainedBitrate
        result = 31 * result + mediaFetchSucceeded.hashCode()
        result = 31 * result + mediaTitle.hashCode()
        result = 31 * result + (periodType?.hashCode() ?: 0)
        result = 31 * result + playbackActivity.hashCode()
        result = 31 * result + playheadPosition.hashCode()
        result = 31 * result + presentationType.hashCode()
        result = 31 * result + streamUrl.hashCode()
        result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
        result = 31 * result + (segmentPosition?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + videoAverageBitrate.hashCode()
        result = 31 * result + preloaded.hashCode()
        result = 31 * result + videoBitrate.hashCode()
        return result
    }

    // Renders every property as name=value in declaration order, with null fields printed as null
    // and maps and lists in their default bracketed form. Anything that logs this event therefore
    // also logs streamUrl, mediaTitle, the session identifiers and the full qoe map verbatim.
    override fun toString(): kotlin.String = "BitrateChangedEvent(" +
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
        "preloaded=$preloaded, " +
        "videoBitrate=$videoBitrate" +
        ")"
}

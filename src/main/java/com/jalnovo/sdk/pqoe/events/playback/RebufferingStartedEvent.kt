/*
 * Describes a single playback-quality event raised when rebuffering starts, bundling session and
 * page identifiers, experiment data, ad context, network and CDN details, bitrates, playhead
 * positions and buffer type into one immutable object. Moshi builds its JSON adapter, and the
 * class passes two fixed strings, an event URN and a schema reference, to the MessageData
 * constructor while also implementing BasePqoeEvent. It is a plain class rather than a data class,
 * so value equality, hashing and the debug string are written by hand below, each walking the
 * constructor properties in declaration order.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.BufferType
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi generates the adapter at compile time, and property names become
 * JSON keys. When reading, a missing or null value for a non-null property such as cpSessionId
 * makes Moshi throw JsonDataException, while the nullable properties accept an absent key or a
 * JSON null.
 */
@JsonClass(generateAdapter = true)
public class RebufferingStartedEvent(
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
  public val qoe: Map<String, Any?>?,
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
  public val bufferType: BufferType,
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/playback.smithy"
), BasePqoeEvent {
  // Two events are equal only when every constructor property matches by its own equals. State
  // held by MessageData is not compared, so two events differing only there still count as equal.
  override fun equals(other: Any?): Boolean {
    // Returning early on the same reference avoids checking every field when an event is compared
    // with itself.
    if (this === other) return true
    // The class is final by Kotlin default, so this type check behaves like an exact class check,
    // and it also returns false for a null argument.
    if (other !is RebufferingStartedEvent) return false

    // Each check returns at the first mismatch, so the order only affects speed, not the result.
    if (actionInfoBlock != other.actionInfoBlock) return false
    if (activitySessionId != other.activitySessionId) return false
    // Map equality compares entries by content and ignores insertion order, so maps built in
    // different orders still match.
    if (contentKeys != other.contentKeys) return false
    if (cpSessionId != other.cpSessionId) return false
    if (cpVideoIndex != other.cpVideoIndex) return false
    // List equality depends on order, so ["a","b"] and ["b","a"] make two otherwise identical
    // events unequal.
    if (experimentKeys != other.experimentKeys) return false
    if (experiments != other.experiments) return false
    if (interactionId != other.interactionId) return false
    // A nullable Int compares by value, and null only equals null.
    if (monotonicTimestamp != other.monotonicTimestamp) return false
    if (networkType != other.networkType) return false
    if (pageViewId != other.pageViewId) return false
    if (partner != other.partner) return false
    if (playbackSessionId != other.playbackSessionId) return false
    if (productType != other.productType) return false
    if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
    if (playbackIntent != other.playbackIntent) return false
    // A null qoe and an empty map are different, and nested values of type Any? are compared
    // through their own equals methods.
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
    // A null latency differs from 0L, so a missing value and a zero value are not interchangeable.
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
    if (bufferType != other.bufferType) return false

    // This is reached only after all properties have matched.
    return true
  }

  // The hash folds the same properties in the same order as equals, so events that are equal
  // always hash the same. Int overflow from repeated multiplication wraps silently, which is
  // harmless for hashing.
  override fun hashCode(): Int {
    // A null first property seeds 0. For example, with a null seed and a next value hashing to 5,
    // the running result becomes 31*0+5 = 5.
    var result = actionInfoBlock?.hashCode() ?: 0
    // Each nullable property adds 0 when null, so a null field and a field whose hash is 0
    // contribute the same amount.
    result = 31 * result + (activitySessionId?.hashCode() ?: 0)
    result = 31 * result + contentKeys.hashCode()
    result = 31 * result + cpSessionId.hashCode()
    // The hash of an Int is the value itself, so cpVideoIndex 3 adds exactly 3 after the multiply.
    result = 31 * result + cpVideoIndex.hashCode()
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
    // The hash of a Long is its high 32 bits XOR its low 32 bits. For example, 5000000000 has high
    // bits 1 and low bits 705032704, giving 705032705.
    result = 31 * result + audioBitrate.hashCode()
    result = 31 * result + cdnName.hashCode()
    result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
    // Booleans hash to 1231 for true and 1237 for false, following java.lang.Boolean.
    result = 31 * result + hasSlugs.hashCode()
    result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)
    result = 31 * result + localMedia.hashCode()
    result = 31 * result + maxAllowedVideoBitrate.hashCode()
    // The Int is added directly, which gives the same value as calling hashCode on it.
    result = 31 * result + maxAttainedBitrate
    result = 31 * result + mediaFetchSucceeded.hashCode()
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
    result = 31 * result + preloaded.hashCode()
    // The last property folded in must stay in step with the last check in equals, so any new
    // property has to be added to both.
    result = 31 * result + bufferType.hashCode()
    return result
  }

  // Every property is printed as name=value in constructor order. Null values print as null and
  // maps print as {key=value}. Identifiers and streamUrl appear as they are, so anything logging
  // this string records them too.
  override fun toString(): String = "RebufferingStartedEvent(actionInfoBlock=$actionInfoBlock," +
      " activitySessionId=$activitySessionId, contentKeys=$contentKeys, cpSessionId=$cpSessionId," +
      " cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, experiments=$experiments," +
      " interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp," +
      " networkType=$networkType, pageViewId=$pageViewId, partner=$partner," +
      " playbackSessionId=$playbackSessionId, productType=$productType," +
      " programBoundaryInfoBlock=$programBoundaryInfoBlock, playbackIntent=$playbackIntent," +
      " qoe=$qoe, subscriptionId=$subscriptionId, videoPlayerName=$videoPlayerName," +
      " videoPlayerVersion=$videoPlayerVersion, viewingEnvironment=$viewingEnvironment," +
      " adInsertionType=$adInsertionType, adPlayheadPosition=$adPlayheadPosition," +
      " adPodData=$adPodData, adPodPlacement=$adPodPlacement, adSessionId=$adSessionId," +
      " adSlotData=$adSlotData, audioBitrate=$audioBitrate, cdnName=$cdnName," +
      " clientGroupIds=$clientGroupIds, hasSlugs=$hasSlugs," +
      " liveLatencyAmount=$liveLatencyAmount, localMedia=$localMedia," +
      " maxAllowedVideoBitrate=$maxAllowedVideoBitrate," +
      " maxAttainedBitrate=$maxAttainedBitrate, mediaFetchSucceeded=$mediaFetchSucceeded," +
      " mediaTitle=$mediaTitle, periodType=$periodType, playbackActivity=$playbackActivity," +
      " playheadPosition=$playheadPosition, presentationType=$presentationType," +
      " streamUrl=$streamUrl, serverGroupIds=$serverGroupIds, segmentPosition=$segmentPosition," +
      " subscriptionType=$subscriptionType, videoAverageBitrate=$videoAverageBitrate," +
      " videoBitrate=$videoBitrate, preloaded=$preloaded, bufferType=$bufferType)"
}

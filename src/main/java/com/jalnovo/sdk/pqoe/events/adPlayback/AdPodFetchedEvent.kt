/*
 * Holds the payload of an ad-pod-fetched playback event and exposes it for JSON serialization
 * through a Moshi-generated adapter. It extends MessageData, passing a fixed schema id and schema
 * URL, and implements BasePqoeEvent. All 31 constructor properties are read-only. The hand-written
 * equals, hashCode and toString each walk those 31 properties in declaration order, giving the
 * class data-class-like value semantics. Any property added to the constructor must be added to
 * all three methods to keep them consistent.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi codegen builds a JSON adapter from the constructor parameters.
 * When reading JSON, a missing or null value for a non-nullable parameter such as adSessionId
 * makes that adapter throw rather than construct the event.
 */
@JsonClass(generateAdapter = true)
public class AdPodFetchedEvent(

  val actionInfoBlock: String?,

  val adActivity: AdActivity,

  val adInsertionType: AdInsertionType,

  val adPodPlacement: AdPodPlacement,

  val adSessionId: String,

  val hasSlugs: Boolean,

  val mediaFetchSucceeded: Boolean,

  val subscriptionType: String,

  val activitySessionId: String?,

  val contentKeys: Map<String,String>,

  val cpSessionId: String,

  val cpVideoIndex: Int,

  val experimentKeys: List<String>,

  val experiments: List<ExperimentsDetails>,

  val interactionId: String?,

  val monotonicTimestamp: Int?,

  val networkType: NetworkType,

  val pageViewId: String,

  val partner: Partner,

  val playbackSessionId: String,

  val productType: ProductType,

  val programBoundaryInfoBlock: String?,

  val qoe: Map<String,Any?>?,

  val subscriptionId: String,

  val videoPlayerName: String,

  val videoPlayerVersion: String,

  val viewingEnvironment: String?,

  val playbackIntent: PlaybackIntent,

  public val adPodData: AdPodData,

  public val adStartupData: AdStartupData,

  public val serverRequest: ServerRequest,

  ) : MessageData(schemaId = "urn:dss:event:client:playback:ad:v1", schemaUrl = "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/ad-playback.smithy") , BasePqoeEvent {
  
  /**
   * Two events are equal only when every constructor property matches under its own equals. The
   * schemaId and schemaUrl passed to MessageData are not compared, but they are the same constants
   * for every instance.
   */
  override fun equals(other: Any?): Boolean {
    // Identity short-circuits the 31 property comparisons when an event is compared with itself.
    if(this === other) return true
    // The class is final, so only instances of exactly this class get past this check; a null
    // argument also fails here.
    if(other !is AdPodFetchedEvent) return false
    if (actionInfoBlock != other.actionInfoBlock) return false
    if (adActivity != other.adActivity) return false
    if (adInsertionType != other.adInsertionType) return false
    if (adPodPlacement != other.adPodPlacement) return false
    if (adSessionId != other.adSessionId) return false
    if (hasSlugs != other.hasSlugs) return false
    if (mediaFetchSucceeded != other.mediaFetchSucceeded) return false
    if (subscriptionType != other.subscriptionType) return false
    if (activitySessionId != other.activitySessionId) return false
    // Map equality compares entries, not insertion order, so the same keys and values in a
    // different order still count as equal.
    if (contentKeys != other.contentKeys) return false
    if (cpSessionId != other.cpSessionId) return false
    if (cpVideoIndex != other.cpVideoIndex) return false
    if (experimentKeys != other.experimentKeys) return false
    if (experiments != other.experiments) return false
    if (interactionId != other.interactionId) return false
    // A null timestamp equals only another null, and 0 is not the same as null.
    if (monotonicTimestamp != other.monotonicTimestamp) return false
    if (networkType != other.networkType) return false
    if (pageViewId != other.pageViewId) return false
    if (partner != other.partner) return false
    if (playbackSessionId != other.playbackSessionId) return false
    if (productType != other.productType) return false
    if (programBoundaryInfoBlock != other.programBoundaryInfoBlock) return false
    // A null qoe map and an empty qoe map are not equal, because != calls equals on the non-null
    // side.
    if (qoe != other.qoe) return false
    if (subscriptionId != other.subscriptionId) return false
    if (videoPlayerName != other.videoPlayerName) return false
    if (videoPlayerVersion != other.videoPlayerVersion) return false
    if (viewingEnvironment != other.viewingEnvironment) return false
    if (playbackIntent != other.playbackIntent) return false
    if (adPodData != other.adPodData) return false
    if (adStartupData != other.adStartupData) return false
    if (serverRequest != other.serverRequest) return false
    return true
  }

  /**
   * Follows the 31-multiplier fold, seeded with the first property, where each null property
   * contributes 0. Every property that equals compares is hashed here, so equal events always
   * produce equal hashes. Int arithmetic wraps on overflow without error.
   */
  override fun hashCode(): Int {
    // For example, if actionInfoBlock is null the seed is 0, so after the next step the result is
    // just adActivity.hashCode().
    var result = actionInfoBlock?.hashCode() ?: 0
    result = 31 * result + (adActivity.hashCode())
    result = 31 * result + (adInsertionType.hashCode())
    result = 31 * result + (adPodPlacement.hashCode())
    result = 31 * result + (adSessionId.hashCode())
    // On the JVM, a Boolean hashes to 1231 for true and 1237 for false, so flipping hasSlugs
    // always changes the result.
    result = 31 * result + (hasSlugs.hashCode())
    result = 31 * result + (mediaFetchSucceeded.hashCode())
    result = 31 * result + (subscriptionType.hashCode())
    result = 31 * result + (activitySessionId?.hashCode() ?: 0)
    result = 31 * result + (contentKeys.hashCode())
    result = 31 * result + (cpSessionId.hashCode())
    // An Int hashes to its own value, so cpVideoIndex 3 adds exactly 3 at this step.
    result = 31 * result + (cpVideoIndex.hashCode())
    result = 31 * result + (experimentKeys.hashCode())
    result = 31 * result + (experiments.hashCode())
    result = 31 * result + (interactionId?.hashCode() ?: 0)
    result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
    result = 31 * result + (networkType.hashCode())
    result = 31 * result + (pageViewId.hashCode())
    result = 31 * result + (partner.hashCode())
    result = 31 * result + (playbackSessionId.hashCode())
    result = 31 * result + (productType.hashCode())
    result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
    result = 31 * result + (qoe?.hashCode() ?: 0)
    result = 31 * result + (subscriptionId.hashCode())
    result = 31 * result + (videoPlayerName.hashCode())
    result = 31 * result + (videoPlayerVersion.hashCode())
    result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
    result = 31 * result + (playbackIntent.hashCode())
    result = 31 * result + (adPodData.hashCode())
    result = 31 * result + (adStartupData.hashCode())
    result = 31 * result + (serverRequest.hashCode())
    return result
  }

  /**
   * Renders every property as name=value in declaration order, with nested models shown through
   * their own toString. The output includes session, subscription and page-view identifiers
   * verbatim.
   */
  override fun toString(): String {
    return "AdPodFetchedEvent(actionInfoBlock=$actionInfoBlock, adActivity=$adActivity, adInsertionType=$adInsertionType, adPodPlacement=$adPodPlacement, adSessionId=$adSessionId, hasSlugs=$hasSlugs, mediaFetchSucceeded=$mediaFetchSucceeded, subscriptionType=$subscriptionType, activitySessionId=$activitySessionId, contentKeys=$contentKeys, cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, experiments=$experiments, interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp, networkType=$networkType, pageViewId=$pageViewId, partner=$partner, playbackSessionId=$playbackSessionId, productType=$productType, programBoundaryInfoBlock=$programBoundaryInfoBlock, qoe=$qoe, subscriptionId=$subscriptionId, videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion, viewingEnvironment=$viewingEnvironment, playbackIntent=$playbackIntent, adPodData=$adPodData, adStartupData=$adStartupData, serverRequest=$serverRequest)"
  }
}

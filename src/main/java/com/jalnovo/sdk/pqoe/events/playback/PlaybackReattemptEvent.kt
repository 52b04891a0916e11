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

/**
 * @property playbackIntent Describes the intent of the playback, such as playing, paused, etc..
 * @property playbackActivity Describes the activity of the playback, such as player failures, etc..
 * @property videoPlayerName The name of the video player such as Webview or other.
 * @property videoPlayerVersion The version of the video player such as 0.016.1.
 * @property activitySessionId CP-defined page view session identifier. Used for connecting the playback
 *                             session with page views for easier querying
 * @property contentKeys Launch Data
 * @property presentationType The presentation type of the player, such as Inline or Fullscreen
 * @property cpSessionId the id associated with the session on the CP side.
 * @property cpVideoIndex Contains an index denoting the current element in a list of content that
 *                        has been started by the user. Zero-based.
 * @property experimentKeys Keys of the experiments
 * @property experiments List of experiments and each experiment's bucket
 * @property interactionId CP-defined interaction identifier, used to tie together video playbacks
 *                         that originate from the same user interaction (such as one click on a tray)
 * @property monotonicTimestamp Integer monotonically increasing counter for playback events based on
    event time  Milliseconds from epoch
 * @property networkType Network Connection Type
 * @property pageViewId A UUID that is associated to an individual page view event.  This id will
                        change on any movement by the consumer on the site or app, including page loads
                        and reloads.  It will also change on state changes as predetermined by CP
                        (e.g. change of modal state)
 * @property partner The provider of the video content
 * @property productType The type of product the content is played in
 * @property programBoundaryInfoBlock a field into which CSAI/SSAI vendors can put program
                                      boundary information
 * @property qoe Current approximate bandwidth and the last bandwidth sent
 * @property subscriptionId Subscription Id
 * @property viewingEnvironment Describes where the user is consuming the content, such as Home, OTT, Live.
 * @property mediaTitle The name of the program being played
 * @property playbackSessionId A UUID that is associated to an individual video playback.  This id
                               will change between playback of videos.
 * @property streamUrl The Stream URL of the program being played
 * @property actionInfoBlock field into which CP can put data that is specific to their app
 * @property adInsertionType The type of ad insertion if there are ads, such as Client Side or Server Side.
 * @property adPlayheadPosition Time from the start of the current advertisement
 * @property adPodData Ad Pod Data
 * @property adPodPlacement The placement of the ad pod currently being played if there is one, such as
                            PRE_ROLL, MID_ROLL, POST_ROLL.
 * @property adSessionId CP-defined interaction identifier, used to tie together ad playbacks
                         that originate from the same user interaction (such as one click on a tray)
 * @property adSlotData Ad Slot Data
 * @property audioBitrate Current audio bitrate
 * @property cdnName The hostname of the CDN that is providing the content to the video player
 * @property clientGroupIds Client group IDs
 * @property hasSlugs Slugs specifying game content inside a program
 * @property liveLatencyAmount Current latency from live
 * @property localMedia Local media playback indicator
 * @property maxAllowedVideoBitrate Configured maximum allowed video bitrate
 * @property maxAttainedBitrate Highest bitrate attained
 * @property mediaFetchSucceeded Indicates whether fetching the media succeeded
 * @property periodType Type of period that generated the event
 * @property playheadPosition Time from the start of content that the program is incrementing
 * @property segmentPosition Ad position
 * @property serverGroupIds Server group IDs
 * @property subscriptionType Subscription Type
 * @property videoAverageBitrate Current bitrate smoothed by a window average
 * @property videoBitrate Current video bitrate
 * @property preloaded Whether the content was preloaded
 * @property cdnFailedTrail CDNs that failed, in order
 * @property cdnFallbackCount Number of CDN fallbacks
 * @property cdnRequestedTrail CDNs that were requested, in order
 * @property cdnVendor CDN vendor identifier (e.g. "akamai", "cloudfront").
 * @property cdnWithOrigin CDN type and origin.
 * @property isCdnFallback Whether a CDN fallback happened
 */
@JsonClass(generateAdapter = true)
public class PlaybackReattemptEvent(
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
  public val cdnFailedTrail: List<String>,
  public val cdnFallbackCount: Int,
  public val cdnRequestedTrail: List<String>,
  public val cdnVendor: String,
  public val cdnWithOrigin: String,
  public val isCdnFallback: Boolean = cdnFallbackCount > 0,
) : MessageData(schemaId = "urn:dss:event:client:playback:event:v1", schemaUrl =
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/playback.smithy"),
    BasePqoeEvent {
  // Hand-written structural equality over every constructor property, including the CDN fields
  // that are not overrides of BasePqoeEvent. A property added to the constructor must also be
  // added here, in hashCode and in toString, or two events that differ only in that property will
  // compare equal.
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // The class is final, so this check admits only PlaybackReattemptEvent itself. Another
    // BasePqoeEvent with identical values is never equal to this one.
    if (other !is PlaybackReattemptEvent) return false
    // Each check returns on the first mismatch, so the order of checks affects only cost, never
    // the result.
    if (actionInfoBlock != other.actionInfoBlock) return false
    if (activitySessionId != other.activitySessionId) return false
    // Map equality ignores insertion order, so the same key/value pairs built in a different order
    // still match.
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
    // qoe values are compared with their own equals, so a boxed Int 1 and a Long 1L under the same
    // key make the events unequal even though they print the same.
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
    if (videoBitrate != other.videoBitrate) return false
    if (preloaded != other.preloaded) return false
    // List equality is order-sensitive. The trails ["a", "b"] and ["b", "a"] are different, which
    // keeps the failure and request order significant.
    if (cdnFailedTrail != other.cdnFailedTrail) return false
    if (cdnFallbackCount != other.cdnFallbackCount) return false
    if (cdnRequestedTrail != other.cdnRequestedTrail) return false
    if (cdnVendor != other.cdnVendor) return false
    if (cdnWithOrigin != other.cdnWithOrigin) return false
    // isCdnFallback defaults to whether cdnFallbackCount is positive but is still compared, so an
    // event built with the default differs from one given the opposite value explicitly.
    if (isCdnFallback != other.isCdnFallback) return false
    return true
  }

  // Hash over the same properties that equals compares, so equal events always produce equal
  // hashes. Changing the order of the steps changes the hash values but not that guarantee.
  public override fun hashCode(): Int {
    // A null field contributes 0 to the hash. Null and a value whose hash is 0 therefore collide,
    // but equals still tells them apart.
    var result = actionInfoBlock?.hashCode() ?: 0
    // Each step multiplies by 31 and adds the next field's hash. Int arithmetic wraps on overflow,
    // which is harmless for a hash.
    result = 31 * result + (activitySessionId?.hashCode() ?: 0)
    // An empty map hashes to 0. With actionInfoBlock and activitySessionId both null, result is
    // still 0 after this step.
    result = 31 * result + (contentKeys.hashCode())
    result = 31 * result + (cpSessionId.hashCode())
    // An Int contributes its own value, so cpVideoIndex 3 adds 3 after the multiply.
    result = 31 * result + (cpVideoIndex)
    result = 31 * result + (experimentKeys.hashCode())
    result = 31 * result + (experiments.hashCode())
    result = 31 * result + (interactionId?.hashCode() ?: 0)
    // A null monotonicTimestamp and a timestamp of 0 add the same 0 here.
    result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
    result = 31 * result + (networkType.hashCode())
    result = 31 * result + (pageViewId.hashCode())
    result = 31 * result + (partner.hashCode())
    result = 31 * result + (playbackSessionId.hashCode())
    result = 31 * result + (productType.hashCode())
    result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
    result = 31 * result + (playbackIntent.hashCode())
    result = 31 * result + (qoe?.hashCode() ?: 0)
    result = 31 * result + (subscriptionId.hashCode())
    result = 31 * result + (videoPlayerName.hashCode())
    result = 31 * result + (videoPlayerVersion.hashCode())
    result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
    result = 31 * result + (adInsertionType.hashCode())
    result = 31 * result + (adPlayheadPosition?.hashCode() ?: 0)
    result = 31 * result + (adPodData?.hashCode() ?: 0)
    result = 31 * result + (adPodPlacement?.hashCode() ?: 0)
    result = 31 * result + (adSessionId?.hashCode() ?: 0)
    result = 31 * result + (adSlotData?.hashCode() ?: 0)
    // A Long hash folds the high 32 bits into the low ones. A bitrate of 5_000_000 fits in 32 bits
    // and hashes to 5000000.
    result = 31 * result + (audioBitrate.hashCode())
    result = 31 * result + (cdnName.hashCode())
    result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
    // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so a Boolean never adds 0.
    result = 31 * result + (hasSlugs.hashCode())
    result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)
    result = 31 * result + (localMedia.hashCode())
    result = 31 * result + (maxAllowedVideoBitrate.hashCode())
    result = 31 * result + (maxAttainedBitrate)
    result = 31 * result + (mediaFetchSucceeded.hashCode())
    result = 31 * result + (mediaTitle.hashCode())
    result = 31 * result + (periodType.hashCode())
    result = 31 * result + (playbackActivity.hashCode())
    result = 31 * result + (playheadPosition.hashCode())
    result = 31 * result + (presentationType.hashCode())
    result = 31 * result + (streamUrl.hashCode())
    result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
    result = 31 * result + (segmentPosition?.hashCode() ?: 0)
    result = 31 * result + (subscriptionType?.hashCode() ?: 0)
    result = 31 * result + (videoAverageBitrate.hashCode())
    result = 31 * result + (videoBitrate.hashCode())
    result = 31 * result + (preloaded.hashCode())
    // A List hash depends on element order, matching the order-sensitive comparison in equals. An
    // empty list hashes to 1, not 0.
    result = 31 * result + (cdnFailedTrail.hashCode())
    result = 31 * result + (cdnFallbackCount)
    result = 31 * result + (cdnRequestedTrail.hashCode())
    // These non-null CDN strings are hashed without a null branch because the constructor never
    // lets them be null.
    result = 31 * result + cdnVendor.hashCode()
    result = 31 * result + cdnWithOrigin.hashCode()
    result = 31 * result + isCdnFallback.hashCode()
    return result
  }

  // Lists every property in the same order as equals, for logging and debugging. The wire format
  // comes from the Moshi adapter generated for @JsonClass, not from this string. Values are
  // interpolated as-is, including streamUrl and the session and subscription identifiers.
  public override fun toString(): String {
    return "PlaybackReattemptEvent(actionInfoBlock=$actionInfoBlock, " +
        "activitySessionId=$activitySessionId, contentKeys=$contentKeys, cpSessionId=$cpSessionId, " +
        "cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, experiments=$experiments, " +
        "interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp, networkType=$networkType, " +
        "pageViewId=$pageViewId, partner=$partner, playbackSessionId=$playbackSessionId, " +
        "productType=$productType, programBoundaryInfoBlock=$programBoundaryInfoBlock, " +
        "playbackIntent=$playbackIntent, qoe=$qoe, subscriptionId=$subscriptionId, " +
        "videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion, " +
        "viewingEnvironment=$viewingEnvironment, adInsertionType=$adInsertionType, " +
        "adPlayheadPosition=$adPlayheadPosition, adPodData=$adPodData, adPodPlacement=$adPodPlacement, " +
        "adSessionId=$adSessionId, adSlotData=$adSlotData, audioBitrate=$audioBitrate, " +
        "cdnName=$cdnName, clientGroupIds=$clientGroupIds, hasSlugs=$hasSlugs, " +
        "liveLatencyAmount=$liveLatencyAmount, localMedia=$localMedia, " +
        "maxAllowedVideoBitrate=$maxAllowedVideoBitrate, maxAttainedBitrate=$maxAttainedBitrate, " +
        "mediaFetchSucceeded=$mediaFetchSucceeded, mediaTitle=$mediaTitle, periodType=$periodType, " +
        "playbackActivity=$playbackActivity, playheadPosition=$playheadPosition, " +
        "presentationType=$presentationType, streamUrl=$streamUrl, serverGroupIds=$serverGroupIds, " +
        "segmentPosition=$segmentPosition, subscriptionType=$subscriptionType, " +
        "videoAverageBitrate=$videoAverageBitrate, videoBitrate=$videoBitrate, " +
        "preloaded=$preloaded, cdnFailedTrail=$cdnFailedTrail, " +
        "cdnFallbackCount=$cdnFallbackCount, cdnRequestedTrail=$cdnRequestedTrail, " +
        "cdnVendor=$cdnVendor, cdnWithOrigin=$cdnWithOrigin, isCdnFallback=$isCdnFallback)"
  }
}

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
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonClass

/**
 * Moshi generates the JSON adapter for this class from its constructor. Parameter names become the
 * JSON keys unless a field has its own annotation, so renaming a parameter changes the serialized
 * field name. Non-null parameters such as cpSessionId must be present in any JSON that is decoded,
 * or the generated adapter rejects it.
 */
@JsonClass(
    generateAdapter = true,
)
/**
 * v1
 * @param actionInfoBlock Reference to the action infoblock if an action is related to this event.
 * @param activitySessionId Unique identifier for SPA navigation.
 * @param adInsertionType Description of the type of ad insertion that occurred.
 * @param adPlayheadPosition The position of the playhead within the ad.
 * @param adPodData The details about the ad pod.
 * @param adPodPlacement The location of the ad pod in the content.
 * @param adSessionId The unique identifier for an ad session.
 * @param adSlotData The details about the ad.
 * @param audioBitrate The bitrate of the currently playing audio playlist.
 * @param cdnFailedTrail CDN values (vendors) that failed, in order.
 * @param cdnFallbackCount Number of CDN fallbacks.
 * @param cdnName Name or vendor of the current used CDN.
 * @param cdnRequestedTrail CDN values (vendors) that were requested, in order.
 * @param cdnVendor The CDN vendor currently in use.
 * @param cdnWithOrigin All the CDNs in use for the current media (for example, a video can be using a CDN and the
 * audio another one).
 * @param clientGroupIds Client Group identifiers (can be group names, or key value pairs).
 * @param contentKeys Metadata keys and values specifically related to the content being played.
 * @param cpSessionId Per-session id that is unique for each move from one content item to another.
 * @param cpVideoIndex Video index where multiple video viewing context is present.
 * @param experimentKeys List of unique keys for consumer experiments.
 * @param experiments Details of the experiments currently active.
 * @param hasSlugs Flag to determine if slugs were applied.
 * @param interactionId A unique identifier that can be used to correlate events originating from an individual user
 * interaction.
 * @param liveLatencyAmount The live latency.
 * @param localMedia Whether playback is from local media.
 * @param mediaFetchSucceeded The result of the attempt to start playback.
 * @param maxAllowedVideoBitrate Max allowed bitrate of the currently playing video content.
 * @param maxAttainedBitrate Highest video bitrate the client has achieved during the current playback session.
 * @param mediaTitle Title of the current media.
 * @param partner The partner the event belongs to.
 * @param pageViewId The ID of the page that we entered in.
 * @param periodType Represents the type of segment that is being played.
 * @param playbackError Playback error.
 * @param playbackErrorDetail Playback error description.
 * @param playbackIntent Describes expectations and parameters of what is expected to be played.
 * @param playbackSessionId Unique identifier for any given play action.
 * @param playheadPosition Current player position of the main content.
 * @param programBoundaryInfoBlock Reference to the Program Boundary that an Action is related to.
 * @param productType Description of what product/service is being used to access the video experience.
 * @param qoe Metrics that are determined to be quality-of-experience and bitrate-related.
 * @param segmentPosition Current player position of the segment.
 * @param serverGroupIds Server Group identifiers (can be group names, or key value pairs).
 * @param streamUrl The URL of the content (MPD).
 * @param subscriptionId The id of an account.
 * @param subscriptionType Family of subscriptions.
 * @param videoAverageBitrate Average video bitrate of the currently playing content.
 * @param videoBitrate The current operating bitrate of the currently playing video content.
 * @param videoPlayerName Name of the video player.
 * @param videoPlayerVersion Version of the video player.
 * @param viewingEnvironment Viewing environment, or null if not set.
 * @param monotonicTimestamp Time of the event since device start.
 * @param playbackActivity Displays the activity and state of playback.
 * @param preloaded Whether the playback was preloaded.
 * @param presentationType Definition of the type of content that is being presented upon playback.
 * @param networkType Network type of the client connection.
 * @param cause Cause relates to the event causing playback to end.
 */
public class EndedEvent(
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
    public val cause: PlaybackEndedCause,
    public val cdnFailedTrail: List<String>,
    public val cdnFallbackCount: Int,
    public val cdnRequestedTrail: List<String>,
    public val cdnVendor: String,
    public val isCdnFallback: Boolean,
    public val cdnWithOrigin: String,
    public val playbackError: QoePlaybackError,
    public val playbackErrorDetail: String?,
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://schemas.example/schema-registry/schema-registry-qoe/" +
        "blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy",
),
    BasePqoeEvent {
    // Field-by-field value equality over every constructor property, in place of a data class. Any
    // property added to the constructor must be compared here and hashed in hashCode as well, or
    // two events that differ only in that property will compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Matching is by type only, so a subclass instance can pass this check. The comparisons
        // that follow use only properties declared on EndedEvent.
        if (other !is EndedEvent) return false

        if (actionInfoBlock != other.actionInfoBlock) return false
        if (activitySessionId != other.activitySessionId) return false
        // Maps and lists are compared by content through their own equals, so two events built
        // from separate but equal collections are equal. The collections are held as passed in, so
        // later changes to them by the caller change the result.
        if (contentKeys != other.contentKeys) return false
        if (cpSessionId != other.cpSessionId) return false
        if (cpVideoIndex != other.cpVideoIndex) return false
        if (experimentKeys != other.experimentKeys) return false
        if (experiments != other.experiments) return false
        if (interactionId != other.interactionId) return false
        // Nullable fields are compared with Kotlin's null-safe !=, so two nulls are equal and a
        // null never equals a value.
        if (monotonicTimestamp !=
            other.monotonicTimestamp
        ) {
            return false
        }
        if (networkType != other.networkType) return false
        if (pageViewId != other.pageViewId) return false
        if (partner != other.partner) return false
        if (playbackSessionId != other.playbackSessionId) return false
        if (productType != other.productType) return false
        if (programBoundaryInfoBlock !=
            other.programBoundaryInfoBlock
        ) {
            return false
        }
        if (playbackIntent != other.playbackIntent) return false
        // The qoe map holds Any values, so equality here relies on equals of whatever objects were
        // put into the map.
        if (qoe != other.qoe) return false
        if (subscriptionId != other.subscriptionId) return false
        if (videoPlayerName != other.videoPlayerName) return false
        if (videoPlayerVersion != other.videoPlayerVersion) return false
        if (viewingEnvironment != other.viewingEnvironment) return false
        if (adInsertionType != other.adInsertionType) return false
        if (adPlayheadPosition !=
            other.adPlayheadPosition
        ) {
            return false
        }
        if (adPodData != other.adPodData) return false
        if (adPodPlacement != other.adPodPlacement) return false
        if (adSessionId != other.adSessionId) return false
        if (adSlotData != other.adSlotData) return false
        if (audioBitrate != other.audioBitrate) return false
        if (cdnName != other.cdnName) return false
        if (clientGroupIds != other.clientGroupIds) {
            return false
        }
        if (hasSlugs != other.hasSlugs) return false
        if (liveLatencyAmount !=
            other.liveLatencyAmount
        ) {
            return false
        }
        if (localMedia != other.localMedia) return false
        if (maxAllowedVideoBitrate != other.maxAllowedVideoBitrate) {
            return false
        }
        if (maxAttainedBitrate != other.maxAttainedBitrate) {
            return false
        }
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
        if (videoAverageBitrate != other.videoAverageBitrate) {
            return false
        }
        if (videoBitrate != other.videoBitrate) return false
        if (preloaded != other.preloaded) return false
        // The fields from cause onward are only on this event and not overrides from
        // BasePqoeEvent. They take part in equality like every other field.
        if (cause != other.cause) return false
        if (cdnFailedTrail != other.cdnFailedTrail) return false
        if (cdnFallbackCount != other.cdnFallbackCount) {
            return false
        }
        if (cdnRequestedTrail != other.cdnRequestedTrail) {
            return false
        }
        if (cdnVendor != other.cdnVendor) return false
        // isCdnFallback has no @param entry in the class doc, yet it is a constructor value that
        // is compared, hashed and printed like the rest.
        if (isCdnFallback != other.isCdnFallback) return false
        if (cdnWithOrigin != other.cdnWithOrigin) return false
        if (playbackError != other.playbackError) return false
        if (playbackErrorDetail != other.playbackErrorDetail) return false

        return true
    }

    // Follows the 31 * result + field pattern in the same order as equals, keeping equal events at
    // equal hashes. A null field adds 0. For example, with actionInfoBlock null and
    // activitySessionId null, result is 0 after the first two steps. Int overflow is expected and
    // wraps silently.
    override fun hashCode(): Int {
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + (contentKeys.hashCode())
        result = 31 * result + (cpSessionId.hashCode())
        // Int fields are added directly without hashCode(), since an Int's hash is its own value.
        // The same applies to maxAttainedBitrate and cdnFallbackCount below.
        result = 31 * result + (cpVideoIndex)
        result = 31 * result + (experimentKeys.hashCode())
        result = 31 * result + (experiments.hashCode())
        result = 31 * result + (interactionId?.hashCode() ?: 0)
        result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + (pageViewId.hashCode())
        result = 31 * result + partner.hashCode()
        result = 31 * result + (playbackSessionId.hashCode())
        result = 31 * result + productType.hashCode()
        result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
        result = 31 * result + playbackIntent.hashCode()
        // The hash of a map is the sum of its entries' hashes, so key order within qoe does not
        // affect the result.
        result = 31 * result + (qoe?.hashCode() ?: 0)
        result = 31 * result + (subscriptionId.hashCode())
        result = 31 * result + (videoPlayerName.hashCode())
        result = 31 * result + (videoPlayerVersion.hashCode())
        result = 31 * result + (viewingEnvironment?.hashCode() ?: 0)
        result = 31 * result + adInsertionType.hashCode()
        result = 31 * result + (adPlayheadPosition?.hashCode() ?: 0)
        result = 31 * result + (adPodData?.hashCode() ?: 0)
        result = 31 * result + (adPodPlacement?.hashCode() ?: 0)
        result = 31 * result + (adSessionId?.hashCode() ?: 0)
        result = 31 * result + (adSlotData?.hashCode() ?: 0)
        // Long and Boolean fields go through hashCode(). For a Long this folds the high and low 32
        // bits together, so values above Int range still change the hash.
        result = 31 * result + audioBitrate.hashCode()
        result = 31 * result + (cdnName.hashCode())
        result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
        result = 31 * result + hasSlugs.hashCode()
        result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)
        result = 31 * result + localMedia.hashCode()
        result = 31 * result + maxAllowedVideoBitrate.hashCode()
        result = 31 * result + maxAttainedBitrate
        result = 31 * result + (mediaFetchSucceeded.hashCode())
        result = 31 * result + (mediaTitle.hashCode())
        result = 31 * result + periodType.hashCode()
        result = 31 * result + playbackActivity.hashCode()
        result = 31 * result + playheadPosition.hashCode()
        result = 31 * result + presentationType.hashCode()
        result = 31 * result + (streamUrl.hashCode())
        result = 31 * result + (serverGroupIds?.hashCode() ?: 0)
        result = 31 * result + (segmentPosition?.hashCode() ?: 0)
        result = 31 * result + (subscriptionType?.hashCode() ?: 0)
        result = 31 * result + videoAverageBitrate.hashCode()
        result = 31 * result + videoBitrate.hashCode()
        result = 31 * result + preloaded.hashCode()
        result = 31 * result + cause.hashCode()
        result = 31 * result + (cdnFailedTrail.hashCode())
        result = 31 * result + (cdnFallbackCount)
        result = 31 * result + (cdnRequestedTrail.hashCode())
        result = 31 * result + (cdnVendor.hashCode())
        result = 31 * result + (isCdnFallback.hashCode())
        result = 31 * result + (cdnWithOrigin.hashCode())
        result = 31 * result + playbackError.hashCode()
        result = 31 * result + (playbackErrorDetail?.hashCode() ?: 0)
        return result
    }

    // Prints every field in constructor order through string templates, so nulls show as "null"
    // and collections use their own toString. The output includes streamUrl, subscriptionId and
    // mediaTitle in full, so anything that logs this string carries those values.
    override fun toString(): String {
        return "EndedEvent(" +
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
            "cause=$cause, " +
            "cdnFailedTrail=$cdnFailedTrail, " +
            "cdnFallbackCount=$cdnFallbackCount, " +
            "cdnRequestedTrail=$cdnRequestedTrail, " +
            "cdnVendor=$cdnVendor, " +
            "isCdnFallback=$isCdnFallback, " +
            "cdnWithOrigin=$cdnWithOrigin, " +
            "playbackError=$playbackError, " +
            "playbackErrorDetail=$playbackErrorDetail" +
            ")"
    }
}

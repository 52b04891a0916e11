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
 * Emitted when a rebuffering ended.
 *
 * @property actionInfoBlock A serialized JSON object with properties identifying the "where" and "when" of the event action.
 * - Type: string
 * - Required: false
 * @property activitySessionId Session identifier for the users current experience.
 * - Type: string
 * - Required: false
 * @property adInsertionType Ad insertion type.
 * - Type: [AdInsertionType]
 * @property adPlayheadPosition Tracks the current position within the ad’s timeline.
 * - Type: integer
 * - Required: false
 * @property adPodData 
 * - Type: [AdPodData]
 * - Required: false
 * @property adPodPlacement 
 * - Type: [AdPodPlacement]
 * - Required: false
 * @property adSessionId 
 * - Type: string
 * - Required: false
 * @property adSlotData 
 * - Type: [AdSlotData]
 * - Required: false
 * @property audioBitrate The current audio bitrate.
 * - Type: long
 * @property bufferType 
 * - Type: [BufferType]
 * @property cdnName Name of the content delivery network used for streaming.
 * - Type: string
 * @property clientGroupIds A comma delimited encoded string of unique keys for the purpose of identifying “who” is involved in the event.
 * - Type: string
 * - Required: false
 * @property contentKeys A collection of unique keys for the purpose of identifying “what” is getting engaged with.
 * - Type: map\<string, string\>
 * @property cpSessionId A GUID generated for each new Video Player instance.
 * - Type: string
 * @property cpVideoIndex Counter on the number of video sessions for the lifetime of the player.
 * - Type: integer (int 32-bit)
 * @property duration The duration of the rebuffering event.
 * - Type: long
 * @property experimentKeys Collection of all non-gated active experimentKeys.
 * - Type: list\<string\>
 * @property experiments A collection of gated experiments participating.
 * - Type: list\<experimentsDetails\>
 * @property hasSlugs A User Slug Experiment check, true if the user is enrolled in a gated experiments
 * - Type: boolean
 * @property interactionId Used to tie related events together.
 * - Type: string
 * - Required: false
 * @property liveLatencyAmount Time in millis off of live when rebuffering started.
 * - Type: long
 * - Required: false
 * @property localMedia Whether the media is streaming locally, true for offline/downloaded media.
 * - Type: boolean
 * @property maxAllowedVideoBitrate Maximum allowed bitrate specified by the video player.
 * - Type: long
 * @property maxAttainedBitrate The maximum bitrate reported across the life of the video streaming session.
 * - Type: integer (int 32-bit)
 * @property mediaFetchSucceeded Boolean to determine if media fetch succeeded.
 * - Type: boolean
 * @property mediaTitle Title of the media.
 * - Type: string
 * @property monotonicTimestamp A client generated value that represents the number of milliseconds elapsed since CLOCK_MONOTONIC was initialized.
 * - Type: integer (int 32-bit)
 * - Required: false
 * @property networkType The network type.
 * - Type: [NetworkType]
 * @property pageViewId pageView reference ID
 * - Type: string
 * @property partner Identifier of partner
 * - Type: [Partner]
 * @property periodType Indicating the type of period within the stream
 * - Type: [PeriodType]
 * @property playbackActivity The playback activity.
 * - Type: [PlaybackActivity]
 * @property playbackIntent Intent of the playback session.
 * - Type: [PlaybackIntent]
 * @property playbackSessionId GUID per engagement with unique video
 * - Type: string
 * @property playheadPosition Position of playhead when starvation occurred.
 * - Type: long
 * @property presentationType The playback presentation type.
 * - Type: [PresentationType]
 * @property preloaded Boolean for determining if an asset was preloaded prior to engaging with the content.
 * - Type: boolean
 * @property productType The product content playback is associated with.
 * - Type: [ProductType]
 * @property programBoundaryInfoBlock A serialized JSON object with properties identifying the program of the event content
 * - Type: string
 * - Required: false
 * @property qoe Internal measurements of service and client functions.
 * - Type: map\<string, any\>
 * - Required: false
 * @property segmentPosition Time expressed in milliseconds that represents the last segment position of the playhead.
 * - Type: long
 * - Required: false
 * @property serverGroupIds A serialized list of unique keys for the purpose of identifying “who” is involved in the event.
 * - Type: string
 * - Required: false
 * @property streamUrl The (encoded) URL of the stream being played.
 * - Type: string
 * @property subscriptionId Id of the subscription.
 * - Type: string
 * @property subscriptionType The type of the subscription used for streaming purposes.
 * - Type: string
 * - Required: false
 * @property videoAverageBitrate The calculated efficient bitrate for the entire video or event session.
 * - Type: long
 * @property videoBitrate The current video bitrate.
 * - Type: long
 * @property videoPlayerName the name of the video player library.
 * - Type: string
 * @property videoPlayerVersion the version of the videoPlayer library currently used by the application.
 * - Type: string
 * @property viewingEnvironment The viewing environment.
 * - Type: string
 * - Required: false
 */
@JsonClass(generateAdapter = true)
public class RebufferingEndedEvent(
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
    public val bufferType: BufferType,
    public val duration: Long,
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://schema-registry.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy",
), BasePqoeEvent {
    // Equality compares all fifty fields by value, including the two fields declared only here
    // (bufferType and duration). Any field added to the constructor must also be added here and in
    // hashCode. Otherwise two events that differ only in that field would compare equal, and sets
    // or maps keyed on events would merge them.
    override fun equals(other: Any?): Boolean =
        other is RebufferingEndedEvent &&
        actionInfoBlock == other.actionInfoBlock &&
        activitySessionId == other.activitySessionId &&
        contentKeys == other.contentKeys &&
        cpSessionId == other.cpSessionId &&
        cpVideoIndex == other.cpVideoIndex &&
        experimentKeys == other.experimentKeys &&
        experiments == other.experiments &&
        interactionId == other.interactionId &&
        monotonicTimestamp == other.monotonicTimestamp &&
        networkType == other.networkType &&
        pageViewId == other.pageViewId &&
        partner == other.partner &&
        playbackSessionId == other.playbackSessionId &&
        productType == other.productType &&
        programBoundaryInfoBlock == other.programBoundaryInfoBlock &&
        playbackIntent == other.playbackIntent &&
        qoe == other.qoe &&
        subscriptionId == other.subscriptionId &&
        videoPlayerName == other.videoPlayerName &&
        videoPlayerVersion == other.videoPlayerVersion &&
        viewingEnvironment == other.viewingEnvironment &&
        adInsertionType == other.adInsertionType &&
        adPlayheadPosition == other.adPlayheadPosition &&
        adPodData == other.adPodData &&
        adPodPlacement == other.adPodPlacement &&
        adSessionId == other.adSessionId &&
        adSlotData == other.adSlotData &&
        audioBitrate == other.audioBitrate &&
        cdnName == other.cdnName &&
        clientGroupIds == other.clientGroupIds &&
        hasSlugs == other.hasSlugs &&
        liveLatencyAmount == other.liveLatencyAmount &&
        localMedia == other.localMedia &&
        maxAllowedVideoBitrate == other.maxAllowedVideoBitrate &&
        maxAttainedBitrate == other.maxAttainedBitrate &&
        mediaFetchSucceeded == other.mediaFetchSucceeded &&
        mediaTitle == other.mediaTitle &&
        periodType == other.periodType &&
        playbackActivity == other.playbackActivity &&
        playheadPosition == other.playheadPosition &&
        presentationType == other.presentationType &&
        streamUrl == other.streamUrl &&
        serverGroupIds == other.serverGroupIds &&
        segmentPosition == other.segmentPosition &&
        subscriptionType == other.subscriptionType &&
        videoAverageBitrate == other.videoAverageBitrate &&
        videoBitrate == other.videoBitrate &&
        preloaded == other.preloaded &&
        bufferType == other.bufferType &&
        duration == other.duration

    // The hash folds each field in constructor order with the usual multiplier of 31, starting
    // from the first field's hash. A null nullable field contributes 0, the same value an absent
    // field would give, which keeps it consistent with equals treating two nulls as equal.
    // Overflow simply wraps in Int arithmetic and is harmless for hashing. For example, with
    // actionInfoBlock null and activitySessionId's hash equal to 5, the running value after two
    // steps is 31 * 0 + 5 = 5.
    override fun hashCode(): Int {
        var result = actionInfoBlock?.hashCode() ?: 0
        result = 31 * result + (activitySessionId?.hashCode() ?: 0)
        result = 31 * result + contentKeys.hashCode()
        result = 31 * result + cpSessionId.hashCode()
        // cpVideoIndex is already an Int, so it is added directly rather than through hashCode().
        // For an Int the two give the same value.
        result = 31 * result + cpVideoIndex
        result = 31 * result + experimentKeys.hashCode()
        result = 31 * result + experiments.hashCode()
        result = 31 * result + (interactionId?.hashCode() ?: 0)
        // monotonicTimestamp is a boxed Int? here. Its hash is the wrapped int value, or 0 when it
        // is null, so a timestamp of 0 and a missing timestamp hash alike but still differ under
        // equals.
        result = 31 * result + (monotonicTimestamp?.hashCode() ?: 0)
        result = 31 * result + networkType.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + partner.hashCode()
        result = 31 * result + playbackSessionId.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + (programBoundaryInfoBlock?.hashCode() ?: 0)
        result = 31 * result + playbackIntent.hashCode()
        // qoe is a Map<String, Any>?, so its hash depends on the hashes of whatever values the map
        // holds. Mutable values placed in it after the event is stored in a hash-based collection
        // would change this result.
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
        // Long.hashCode() folds the high and low 32 bits together with XOR. As a result, bitrates
        // that differ only above bit 31 can still hash differently, while values that are
        // negatives of a shifted pattern may collide. equals still tells them apart.
        result = 31 * result + audioBitrate.hashCode()
        result = 31 * result + cdnName.hashCode()
        result = 31 * result + (clientGroupIds?.hashCode() ?: 0)
        result = 31 * result + hasSlugs.hashCode()
        result = 31 * result + (liveLatencyAmount?.hashCode() ?: 0)
        result = 31 * result + localMedia.hashCode()
        result = 31 * result + maxAllowedVideoBitrate.hashCode()
        // maxAttainedBitrate is an Int, unlike the other bitrates, which are Long, so it is added
        // directly the same way as cpVideoIndex.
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
        result = 31 * result + bufferType.hashCode()
        // duration and bufferType come last because they are the only constructor parameters that
        // are not overrides of BasePqoeEvent. Keeping them last in equals, hashCode and toString
        // mirrors the declaration order.
        result = 31 * result + duration.hashCode()
        return result
    }

    // toString lists every field, including streamUrl, contentKeys, subscriptionId and qoe, so
    // anything that logs this event writes those values out in full. The field order in the string
    // follows the constructor, not the alphabetical order of the KDoc.
    override fun toString(): String { // ktlint-disable max-line-length
        return "RebufferingEndedEvent(actionInfoBlock=$actionInfoBlock, activitySessionId=$activitySessionId, contentKeys=$contentKeys, cpSessionId=$cpSessionId, cpVideoIndex=$cpVideoIndex, experimentKeys=$experimentKeys, experiments=$experiments, interactionId=$interactionId, monotonicTimestamp=$monotonicTimestamp, networkType=$networkType, pageViewId=$pageViewId, partner=$partner, playbackSessionId=$playbackSessionId, productType=$productType, programBoundaryInfoBlock=$programBoundaryInfoBlock, playbackIntent=$playbackIntent, qoe=$qoe, subscriptionId=$subscriptionId, videoPlayerName=$videoPlayerName, videoPlayerVersion=$videoPlayerVersion, viewingEnvironment=$viewingEnvironment, adInsertionType=$adInsertionType, adPlayheadPosition=$adPlayheadPosition, adPodData=$adPodData, adPodPlacement=$adPodPlacement, adSessionId=$adSessionId, adSlotData=$adSlotData, audioBitrate=$audioBitrate, cdnName=$cdnName, clientGroupIds=$clientGroupIds, hasSlugs=$hasSlugs, liveLatencyAmount=$liveLatencyAmount, localMedia=$localMedia, maxAllowedVideoBitrate=$maxAllowedVideoBitrate, maxAttainedBitrate=$maxAttainedBitrate, mediaFetchSucceeded=$mediaFetchSucceeded, mediaTitle=$mediaTitle, periodType=$periodType, playbackActivity=$playbackActivity, playheadPosition=$playheadPosition, presentationType=$presentationType, streamUrl=$streamUrl, serverGroupIds=$serverGroupIds, segmentPosition=$segmentPosition, subscriptionType=$subscriptionType, videoAverageBitrate=$videoAverageBitrate, videoBitrate=$videoBitrate, preloaded=$preloaded, bufferType=$bufferType, duration=$duration)"
    }
}

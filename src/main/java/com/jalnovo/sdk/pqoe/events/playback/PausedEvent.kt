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
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * Event indicating the Client's Video or Ads Playback was paused.
 *
 * @property [actionInfoBlock] Optional - Information about the action buttons that were displayed when this event was captured.
 * @property [activitySessionId] Optional - The descriptor associated with the media type, i.e. service, program, or episode.
 * @property [contentKeys] The values of specific Optimizely experiments applied to this event indexed by the Optimizely content key.
 * @property [cpSessionId] Conviva Session ID - The Conviva Session Identifier. This is the sessionID field.
 * @property [cpVideoIndex] Index of the partner video.
 * @property [experimentKeys] Array reflecting the specific Experimentation events related to this event.
 * @property [experiments] Optimizely Experiment data, if any was captured, indexed by the experiment key.
 * @property [interactionId] A unique "interaction" id, for a single user input on the client (button tap, mouse drag, etc.) that can result in multiple playback operations.
 * @property [monotonicTimestamp] Optional - The mobile VM monotonic timestamp in milliseconds from the processor clock.
 * @property [networkType] Enum representing the type of network connection the client is on.
 * @property [pageViewId] The page view ID associated with this playback session.
 * @property [partner] The partner id and name.
 * @property [playbackSessionId] The in-house playback session id. Also known as the cdnSessionId.
 * @property [productType] Domain value for user's active subscription.
 * @property [playbackIntent] The playback intent, indicating if playback should proceed automatically.
 * @property [qoe] The QoE data science values.
 * @property [subscriptionId] The in-house subscription ID.
 * @property [videoPlayerVersion] The video player version.
 * @property [viewingEnvironment] Value reflecting whether the playback event belongs to a CSAI or SSAI playback session.
 * @property [adInsertionType] The type of ad insertion.
 * @property [adPlayheadPosition] The current time (in milliseconds) of the ad playhead relative to the beginning of the ad.
 * @property [adPodData] Ad Pod data for ad pod session.
 * @property [adPodPlacement] Ad pod placement within the ad break.
 * @property [adSessionId] The ad session id. The adSessionId is a unique id that identifies the end-to-end ad playback session.
 * @property [adSlotData] Ad slot data for ad pod session.
 * @property [audioBitrate] Bit rate (in bps) of the current portion of played audio content.
 * @property [hasSlugs] Indicates whether slug information is available or was successfully parsed.
 * @property [liveLatencyAmount] Optional - The time difference (in milliseconds) between the manifest content time of the current playhead, and the real time clock on the client.
 * @property [localMedia] Indicates whether the current media is locally downloaded (true) or being streamed (false).
 * @property [maxAllowedVideoBitrate] Maximum capped video bitrate for user, based on the resolution of the device, if set.
 * @property [mediaTitle] Title of the media that was playing.
 * @property [playbackActivity] The active playback activity.
 * @property [playheadPosition] The current time (in milliseconds) of the playhead (position in video that has been played to) for playback video object (manifest content playhead).
 * @property [streamUrl] The CDN url of the currently played video.
 * @property [segmentPosition] The time (in milliseconds) value reflecting the current position of the fragment likely to be downloaded by the player before
 * the player triggers the next download.
 * @property [subscriptionType] The type of the subscription associated with the Subscription ID.
 * @property [videoAverageBitrate] Average bit rate (in bps) for the complete video content of the movie or episode playing.
 * @property [videoBitrate] Bit rate (in bps) of the current portion of played video content.
 * @property [preloaded] Whether the video was preloaded.
 * @property [cause] Enumeration of possible reasons a playback pause occurred.
 */
@JsonClass(generateAdapter = true)
public data class PausedEvent(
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
    public val cause: PlaybackPausedCause,
) : MessageData("urn:dss:event:client:playback:event:v1", "https://schema-registry.example/smithy/event/qoe/client/playback/v1/playback.smithy"), BasePqoeEvent

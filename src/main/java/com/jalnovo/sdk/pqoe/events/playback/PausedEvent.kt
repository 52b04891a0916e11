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
    public override val actionInfoBlock: String?,
    public override val activitySessionId: String?,
    public override val contentKeys: Map<String, String>,
    public override val cpSessionId: String,
    public override val cpVideoIndex: Int,
    public override val experimentKeys: List<String>,
    public override val experiments: List<ExperimentsDetails>,
    public override val interactionId: String?,
    public override val monotonicTimestamp: Int?,
    public override val networkType: NetworkType,
    public override val pageViewId: String,
    public override val partner: Partner,
    public override val playbackSessionId: String,
    public override val productType: ProductType,
    public override val programBoundaryInfoBlock: String?,
    public override val playbackIntent: PlaybackIntent,
    public override val qoe: Map<String, Any>?,
    public override val subscriptionId: String,
    public override val videoPlayerName: String,
    public override val videoPlayerVersion: String,
    public override val viewingEnvironment: String?,
    public override val adInsertionType: AdInsertionType,
    public override val adPlayheadPosition: Int?,
    public override val adPodData: AdPodData?,
    public override val adPodPlacement: AdPodPlacement?,
    public override val adSessionId: String?,
    public override val adSlotData: AdSlotData?,
    public override val audioBitrate: Long,
    public override val cdnName: String,
    public override val clientGroupIds: String?,
    public override val hasSlugs: Boolean,
    public override val liveLatencyAmount: Long?,
    public override val localMedia: Boolean,
    public override val maxAllowedVideoBitrate: Long,
    public override val maxAttainedBitrate: Int,
    public override val mediaFetchSucceeded: Boolean,
    public override val mediaTitle: String,
    public override val periodType: PeriodType,
    public override val playbackActivity: PlaybackActivity,
    public override val playheadPosition: Long,
    public override val presentationType: PresentationType,
    public override val streamUrl: String,
    public override val serverGroupIds: String?,
    public override val segmentPosition: Long?,
    public override val subscriptionType: String?,
    public override val videoAverageBitrate: Long,
    public override val videoBitrate: Long,
    public override val preloaded: Boolean,
    public val cause: PlaybackPausedCause,
) : MessageData("urn:dss:event:client:playback:event:v1", "https://schema-registry.example/smithy/event/qoe/client/playback/v1/playback.smithy"), BasePqoeEvent

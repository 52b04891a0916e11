package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonClass

/**
 * The Requested Event captures information about the player and environment (example: cpu, memory)
 * when playback startup is requested.
 */
@JsonClass(generateAdapter = true)
data class RequestedEvent(
    /**
     * The raw aggregated actionInfo for an action
     */
    val actionInfoBlock: String?,
    /**
     * The name of the CDN being used to deliver the segments
     */
    val cdnName: String?,
    /**
     * The name of the cdn vendor delivering the segments
     */
    val cdnVendor: String?,
    /**
     * The name of the CDN from the origin perspective
     */
    val cdnWithOrigin: String?,
    /**
     * The complete set of client considerations used for SSAI/CSAI ad decisioning
     */
    val clientGroupIds: String?,
    /**
     * The free system CPU reported by the video player.
     */
    val cpuPercentage: Int?,
    /**
     * The free system memory reported by the video player.
     */
    val freeMemory: Int?,
    /**
     * Whether the program has slugs
     */
    val hasSlugs: Boolean?,
    /**
     * Whether the media is local
     */
    val localMedia: Boolean,
    /**
     * Whether the media fetch succeeded for a given mediaId
     */
    val mediaFetchSucceeded: Boolean?,
    /**
     * The name of the media (actual name, not just internal id)
     */
    val mediaTitle: String,
    /**
     * The content period type
     */
    val periodType: PeriodType?,
    /**
     * The raw aggregated playbackConfigVersions for an action
     */
    val playbackConfigVersions: List<PlaybackConfigVersion>,
    /**
     * The complete set of server considerations used for SSAI/CSAI ad decisioning
     */
    val serverGroupIds: String?,
    /**
     * The startup activity for this playback
     */
    val startupActivity: StartupActivity,
    /**
     * The moving average, over the previous n seconds, of the bitrate of the video track.
     */
    val videoAverageBitrate: Long,
    /**
     * Indicates the current video bitrate, in bits per second
     */
    val videoBitrate: Long,
    /**
     * An identifier for the activity that the user is currently performing.
     */
    val activitySessionId: String?,
    /**
     * Key-value pairs that help describe the content sourced from third party Partners
     */
    val contentKeys: Map<String, String>,
    /**
     * The playback event level sessionId to track both AS and QoE at Playback Session Boundary
     */
    val cpSessionId: String,
    /**
     * The content provider index of video (playlist + playlist_index)
     */
    val cpVideoIndex: Int,
    /**
     * The set of experiments contained in the media fetch.
     */
    val experimentKeys: List<String>,
    /**
     * The set of experimentDetails
     */
    val experiments: List<ExperimentsDetails>,
    /**
     * An identifier for the interaction that the user is currently performing.
     */
    val interactionId: String?,
    /**
     * A monotonically increasing value to define event ordering
     */
    val monotonicTimestamp: Int?,
    /**
     * Network architecture (wifi, cellular etc).
     */
    val networkType: NetworkType,
    /**
     * An identifier for the page that the user is currently interacting with.
     */
    val pageViewId: String,
    /**
     * Partner/Assets environment for playback.
     */
    val partner: Partner,
    /**
     * The Playback event level session Id.
     */
    val playbackSessionId: String,
    /**
     * ProductType: The Platform for Playback
     */
    val productType: ProductType,
    /**
     * The raw aggregated programBoundaryInfo for an action
     */
    val programBoundaryInfoBlock: String?,
    /**
     * Contains information about the players qoe
     */
    val qoe: Map<String, Any>?,
    /**
     * The user subscription id playing the content
     */
    val subscriptionId: String,
    /**
     * The name of the Video Player being used.
     */
    val videoPlayerName: String,
    /**
     * The version number of the Video Player being used.
     */
    val videoPlayerVersion: String,
    /**
     * The raw aggregated viewingEnvironmentBlock for an action
     */
    val viewingEnvironment: String?,
    /**
     * The playback intent
     */
    val playbackIntent: PlaybackIntent,
    /**
     * Indicates if the media was preloaded.
     */
    val preloaded: Boolean,
    /**
     * Indicates whether or not media pre-ad buffering has occurred prior to media play.
     */
    val mediaPreBuffer: Boolean,
    /**
     * Indicates the time stamp before invoking play().
     */
    val requestedStartTime: Long
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent

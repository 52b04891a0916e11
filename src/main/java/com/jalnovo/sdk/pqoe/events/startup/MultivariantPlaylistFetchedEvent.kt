/*
 * Describes a single playback-startup quality-of-experience event recorded when the multivariant
 * playlist is fetched. It carries fetch timing, CDN and server details, device load, session
 * identifiers and experiment data. Each instance passes a fixed event URN and schema reference to
 * MessageData and is also typed as a BasePqoeEvent. Because it is a data class, copy() can produce
 * a variant that differs in a few fields.
 */
package com.jalnovo.sdk.pqoe.events.startup

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.ApplicationProtocol
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PlaylistLiveType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a dedicated JSON adapter for this class at build time, so no reflection is
 * needed. When decoding, that adapter throws if any non-nullable property, such as mediaTitle,
 * contentKeys or serverRequest, is missing or null. Nullable properties like cdnName or qoe may be
 * absent and then become null.
 */
@JsonClass(generateAdapter = true)
data class MultivariantPlaylistFetchedEvent(
    val actionInfoBlock: String?,
    val cdnName: String?,
    val cdnVendor: String?,
    val cdnWithOrigin: String?,
    val clientGroupIds: String?,
    val cpuPercentage: Int?,
    val freeMemory: Int?,
    val hasSlugs: Boolean?,
    val localMedia: Boolean,
    val mediaFetchSucceeded: Boolean?,
    val mediaTitle: String,
    val periodType: PeriodType?,
    val playbackConfigVersions: List<PlaybackConfigVersion>,
    val serverGroupIds: String?,
    val startupActivity: StartupActivity,
    val videoAverageBitrate: Long,
    val videoBitrate: Long,
    val activitySessionId: String?,
    val contentKeys: Map<String, String>,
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
    val qoe: Map<String, Any>?,
    val subscriptionId: String,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val viewingEnvironment: String?,
    val playbackIntent: PlaybackIntent,
    val preloaded: Boolean,
    val applicationProtocol: ApplicationProtocol,
    val multivariantFetchedDuration: Int,
    val multivariantFetchedStartTime: Long,
    val playlistLiveType: PlaylistLiveType,
    val playheadPosition: Long,
    val serverRequest: ServerRequest
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://schema-registry.example/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent

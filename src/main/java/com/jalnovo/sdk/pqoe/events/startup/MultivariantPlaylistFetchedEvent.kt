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
 * Moshi builds the JSON adapter for this class at compile time because generateAdapter is true, so
 * each constructor property becomes a JSON field. Nullable properties accept a missing or null
 * value. A non-null property such as mediaTitle or cpSessionId makes parsing fail when it is
 * absent. The urn and schema address passed to MessageData are fixed for every instance, so this
 * event reports under the playback startup v1 schema. The last six properties are specific to this
 * event. All the others implement BasePqoeEvent, so renaming or retyping one of those must match
 * that interface.
 */
@JsonClass(generateAdapter = true)
data class MultivariantPlaylistFetchedEvent(
    override val actionInfoBlock: String?,
    override val cdnName: String?,
    override val cdnVendor: String?,
    override val cdnWithOrigin: String?,
    override val clientGroupIds: String?,
    override val cpuPercentage: Int?,
    override val freeMemory: Int?,
    override val hasSlugs: Boolean?,
    override val localMedia: Boolean,
    override val mediaFetchSucceeded: Boolean?,
    override val mediaTitle: String,
    override val periodType: PeriodType?,
    override val playbackConfigVersions: List<PlaybackConfigVersion>,
    override val serverGroupIds: String?,
    override val startupActivity: StartupActivity,
    override val videoAverageBitrate: Long,
    override val videoBitrate: Long,
    override val activitySessionId: String?,
    override val contentKeys: Map<String, String>,
    override val cpSessionId: String,
    override val cpVideoIndex: Int,
    override val experimentKeys: List<String>,
    override val experiments: List<ExperimentsDetails>,
    override val interactionId: String?,
    override val monotonicTimestamp: Int?,
    override val networkType: NetworkType,
    override val pageViewId: String,
    override val partner: Partner,
    override val playbackSessionId: String,
    override val productType: ProductType,
    override val programBoundaryInfoBlock: String?,
    override val qoe: Map<String, Any>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val playbackIntent: PlaybackIntent,
    override val preloaded: Boolean,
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

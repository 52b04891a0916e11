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
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this event's JSON adapter at build time from the primary constructor, so
 * renaming, reordering or retyping a parameter changes the wire format. When reading JSON, a
 * non-null parameter with no default, such as fetchLicenseDuration or serverRequest, must be
 * present and non-null or parsing fails; nullable ones such as drmKeyId may be absent. The two
 * strings passed to MessageData are fixed for every instance and tie this event to the playback
 * startup v1 schema, so a field change here should stay in step with that schema.
 */
@JsonClass(generateAdapter = true)
data class DrmKeyFetchedEvent(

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
    override val qoe: Map<String, Any?>?,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String?,
    override val playbackIntent: PlaybackIntent,
    override val preloaded: Boolean,
    val drmKeyId: String?,
    val fetchLicenseDuration: Int,
    val fetchLicenseStartTime: Long,
    val playheadPosition: Long,
    val serverRequest: ServerRequest
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://schema-registry.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent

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

@JsonClass(generateAdapter = true)
public data class ReadyEvent(
    public override val actionInfoBlock: String?,
    public override val cdnName: String?,
    public override val cdnVendor: String?,
    public override val cdnWithOrigin: String?,
    public override val clientGroupIds: String?,
    public override val cpuPercentage: Int?,
    public override val freeMemory: Int?,
    public override val hasSlugs: Boolean?,
    public override val localMedia: Boolean,
    public override val mediaFetchSucceeded: Boolean?,
    public override val mediaTitle: String,
    public override val periodType: PeriodType?,
    public override val playbackConfigVersions: List<PlaybackConfigVersion>,
    public override val serverGroupIds: String?,
    public override val startupActivity: StartupActivity,
    public override val videoAverageBitrate: Long,
    public override val videoBitrate: Long,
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
    public override val qoe: Map<String, Any>?,
    public override val subscriptionId: String,
    public override val videoPlayerName: String,
    public override val videoPlayerVersion: String,
    public override val viewingEnvironment: String?,
    public override val playbackIntent: PlaybackIntent,
    public override val preloaded: Boolean,
    public val bufferSegmentDuration: Long,
    public val playheadPosition: Long,
    public val readyPlayerDuration: Int,
    public val readyPlayerStartTime: Long,
    public val totalVst: Long,
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy",
), BasePqoeEvent

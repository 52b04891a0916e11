/*
 * Holds one playback startup "ready" event as an immutable record: the CDN used, device load,
 * session, page and partner identifiers, experiments, player identity, and startup timings such as
 * playhead position and total VST. It passes a fixed event URN and a schema reference string to
 * the MessageData superclass and is also typed as a BasePqoeEvent.
 */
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
 * Moshi's code generator builds a JSON adapter for this class at compile time, so no reflection is
 * needed. Nullable properties accept a JSON null or an absent key. A non-null property such as
 * mediaTitle or cpSessionId that is missing or null makes parsing throw JsonDataException.
 * Data-class equals, hashCode and copy use only the constructor properties listed here, not the
 * URN or schema strings held by MessageData.
 */
@JsonClass(generateAdapter = true)
public data class ReadyEvent(
    public val actionInfoBlock: String?,
    public val cdnName: String?,
    public val cdnVendor: String?,
    public val cdnWithOrigin: String?,
    public val clientGroupIds: String?,
    public val cpuPercentage: Int?,
    public val freeMemory: Int?,
    public val hasSlugs: Boolean?,
    public val localMedia: Boolean,
    public val mediaFetchSucceeded: Boolean?,
    public val mediaTitle: String,
    public val periodType: PeriodType?,
    public val playbackConfigVersions: List<PlaybackConfigVersion>,
    public val serverGroupIds: String?,
    public val startupActivity: StartupActivity,
    public val videoAverageBitrate: Long,
    public val videoBitrate: Long,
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
    public val qoe: Map<String, Any>?,
    public val subscriptionId: String,
    public val videoPlayerName: String,
    public val videoPlayerVersion: String,
    public val viewingEnvironment: String?,
    public val playbackIntent: PlaybackIntent,
    public val preloaded: Boolean,
    public val bufferSegmentDuration: Long,
    public val playheadPosition: Long,
    public val readyPlayerDuration: Int,
    public val readyPlayerStartTime: Long,
    public val totalVst: Long,
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy",
), BasePqoeEvent

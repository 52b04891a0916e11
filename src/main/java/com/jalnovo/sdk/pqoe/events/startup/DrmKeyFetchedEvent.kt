/*
 * Holds one playback-startup quality-of-experience record as immutable properties, covering
 * session, CDN, device, experiment and playback details plus the DRM key id and license-fetch
 * timing. It passes a fixed startup event URN and a schema reference to MessageData and also
 * implements BasePqoeEvent, so one object serves both as a message payload and as a typed event.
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
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds a JSON adapter for this class. In that adapter, nullable
 * properties may be null or missing, but every non-null property without a default, such as
 * mediaTitle, contentKeys or fetchLicenseDuration, must be present when decoding, or parsing fails
 * with an exception.
 */
@JsonClass(generateAdapter = true)
data class DrmKeyFetchedEvent(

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
    val drmKeyId: String?,
    val fetchLicenseDuration: Int,
    val fetchLicenseStartTime: Long,
    val playheadPosition: Long,
    val serverRequest: ServerRequest
) : MessageData(
    "urn:dss:event:client:playback:startup:v1",
    "https://schema-registry.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback-startup.smithy"
), BasePqoeEvent

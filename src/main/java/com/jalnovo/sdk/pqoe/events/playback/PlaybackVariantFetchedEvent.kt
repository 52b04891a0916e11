/*
 * Defines one immutable record of everything reported when a playback variant is fetched: session
 * and page identifiers, experiment lists, ad pod and slot context, bitrates, CDN details, playhead
 * and segment positions, and the server request. The record is both a BasePqoeEvent and a
 * MessageData, whose constructor always receives the same event URN and schema location, so every
 * instance carries identical type identifiers whatever its field values. Moshi converts instances
 * to and from JSON through a generated adapter.
 */
package com.jalnovo.sdk.pqoe.events.playback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time, reading and writing each
 * constructor property by name. No property has a default, so a caller must supply all of them.
 * When reading JSON, a non-null property that is absent or null makes the adapter throw
 * JsonDataException, while nullable ones such as adPodData or liveLatencyAmount simply become
 * null. Values inside qoe are typed Any, so they are written according to their runtime types.
 */
@JsonClass(generateAdapter = true)
data class PlaybackVariantFetchedEvent(
        val actionInfoBlock: String?,
        val activitySessionId: String?,
        val contentKeys: Map<String,String>,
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
        val playbackIntent: PlaybackIntent,
        val qoe: Map<String,Any>?,
        val subscriptionId: String,
        val videoPlayerName: String,
        val videoPlayerVersion: String,
        val viewingEnvironment: String?,
        val adInsertionType: AdInsertionType,
        val adPlayheadPosition: Int?,
        val adPodData: AdPodData?,
        val adPodPlacement: AdPodPlacement?,
        val adSessionId: String?,
        val adSlotData: AdSlotData?,
        val audioBitrate: Long,
        val cdnName: String,
        val clientGroupIds: String?,
        val hasSlugs: Boolean,
        val liveLatencyAmount: Long?,
        val localMedia: Boolean,
        val maxAllowedVideoBitrate: Long,
        val maxAttainedBitrate: Int,
        val mediaFetchSucceeded: Boolean,
        val mediaTitle: String,
        val periodType: PeriodType,
        val playbackActivity: PlaybackActivity,
        val playheadPosition: Long,
        val presentationType: PresentationType,
        val streamUrl: String,
        val serverGroupIds: String?,
        val segmentPosition: Long?,
        val subscriptionType: String?,
        val videoAverageBitrate: Long,
        val videoBitrate: Long,
        val preloaded: Boolean,
        val cdnVendor: String,
        val cdnWithOrigin: String,
        val mediaSegmentType: MediaSegmentType,
        val serverRequest: ServerRequest
) : BasePqoeEvent, MessageData(
        "urn:dss:event:client:playback:event:v1",
        "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy"
)

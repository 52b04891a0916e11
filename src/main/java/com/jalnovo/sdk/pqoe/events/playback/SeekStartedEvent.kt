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
import com.jalnovo.sdk.pqoe.models.PlaybackSeekCause
import com.jalnovo.sdk.pqoe.models.PlayerSeekDirection
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.SeekDirection
import com.jalnovo.sdk.pqoe.models.SkipType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this event's JSON adapter at build time because of the annotation, so renaming a
 * constructor parameter also renames its JSON key unless a name is pinned. Every parameter marked
 * override implements a BasePqoeEvent property, and only the last six fields are specific to seek
 * start. Nullable types mark the optional fields; the rest must always be supplied, since this
 * constructor gives no parameter a default. The event type string and the schema reference are
 * passed to MessageData as fixed constants, so every instance reports the same playback event type
 * and schema reference. Adding, removing or retyping a field here changes the serialized payload,
 * so it needs a matching change to the schema that the second argument points to.
 */
@JsonClass(generateAdapter = true)
public data class SeekStartedEvent(
  override val actionInfoBlock: String?,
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
  override val playbackIntent: PlaybackIntent,
  override val qoe: Map<String, Any?>?,
  override val subscriptionId: String,
  override val videoPlayerName: String,
  override val videoPlayerVersion: String,
  override val viewingEnvironment: String?,
  override val adInsertionType: AdInsertionType,
  override val adPlayheadPosition: Int?,
  override val adPodData: AdPodData?,
  override val adPodPlacement: AdPodPlacement?,
  override val adSessionId: String?,
  override val adSlotData: AdSlotData?,
  override val audioBitrate: Long,
  override val cdnName: String,
  override val clientGroupIds: String?,
  override val hasSlugs: Boolean,
  override val liveLatencyAmount: Long?,
  override val localMedia: Boolean,
  override val maxAllowedVideoBitrate: Long,
  override val maxAttainedBitrate: Int,
  override val mediaFetchSucceeded: Boolean,
  override val mediaTitle: String,
  override val periodType: PeriodType,
  override val playbackActivity: PlaybackActivity,
  override val playheadPosition: Long,
  override val presentationType: PresentationType,
  override val streamUrl: String,
  override val serverGroupIds: String?,
  override val segmentPosition: Long?,
  override val subscriptionType: String?,
  override val videoAverageBitrate: Long,
  override val videoBitrate: Long,
  override val preloaded: Boolean,
  val cause: PlaybackSeekCause,
  val playerSeekDirection: PlayerSeekDirection,
  val seekDirection: SeekDirection?,
  val seekDistance: Long,
  val seekSize: Long?,
  val skipType: SkipType?
) : MessageData(
    "urn:dss:event:client:playback:event:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playback.smithy"), BasePqoeEvent

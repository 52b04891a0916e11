/*
 * Records a client quality-of-experience error raised during ad playback as an immutable value
 * that Moshi converts to and from JSON. Error details such as id, level, name, source, fatality
 * and underlying reason sit beside playback-session context and the ad pod, placement, slot and ad
 * session identifiers. The MessageData superclass receives a fixed event type identifier and a
 * schema reference, so every instance reports the same event type.
 */
package com.jalnovo.sdk.pqoe.events.error

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.PresentationType
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError
import com.squareup.moshi.JsonClass

/**
 * With Moshi's generated adapter, reading JSON where any non-null property is null or absent
 * throws JsonDataException, so only the fields typed nullable here may be omitted. Values inside
 * the untyped qoe map come back as plain JSON types: maps, lists, strings, booleans, and numbers
 * as Double.
 */
@JsonClass(generateAdapter = true)
data class AdErrorEvent(
    val actionInfoBlock: String?,
    val adInsertionType: AdInsertionType,
    val applicationContext: ApplicationContext,
    val clientGroupIds: String?,
    val dictionaryVersion: String?,
    val errorId: String,
    val errorLevel: ErrorLevel,
    val errorMessage: String?,
    val errorName: QoePlaybackError,
    val hasSlugs: Boolean,
    val isFatal: Boolean,
    val localMedia: Boolean,
    val maxAttainedBitrate: Int,
    val mediaFetchSucceeded: Boolean,
    val mediaTitle: String,
    val presentationType: PresentationType,
    val serverGroupIds: String?,
    val source: ErrorSource,
    val subscriptionType: String?,
    val underlyingSdkError: ErrorReason?,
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
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSessionId: String,
    val adSlotData: AdSlotData,
) : MessageData(
    "urn:dss:event:qoe:client:error:v1",
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/error/v1/error.smithy",
), BasePqoeEvent

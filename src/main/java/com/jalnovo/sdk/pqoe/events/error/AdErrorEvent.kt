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
 * Moshi generates a JSON adapter for this class at build time, so every constructor parameter
 * becomes a serialized field under its Kotlin name; renaming a property changes the wire format.
 * The nullable fields may be absent or null in JSON, while the non-null ones must be present when
 * parsing, or the generated adapter throws. The last four properties are specific to ad errors and
 * are not part of BasePqoeEvent. The URN and schema link passed to MessageData identify the event
 * type and its version, so they must change together with any incompatible change to the field
 * set, such as moving to a new version.
 */
@JsonClass(generateAdapter = true)
data class AdErrorEvent(
    override val actionInfoBlock: String?,
    override val adInsertionType: AdInsertionType,
    override val applicationContext: ApplicationContext,
    override val clientGroupIds: String?,
    override val dictionaryVersion: String?,
    override val errorId: String,
    override val errorLevel: ErrorLevel,
    override val errorMessage: String?,
    override val errorName: QoePlaybackError,
    override val hasSlugs: Boolean,
    override val isFatal: Boolean,
    override val localMedia: Boolean,
    override val maxAttainedBitrate: Int,
    override val mediaFetchSucceeded: Boolean,
    override val mediaTitle: String,
    override val presentationType: PresentationType,
    override val serverGroupIds: String?,
    override val source: ErrorSource,
    override val subscriptionType: String?,
    override val underlyingSdkError: ErrorReason?,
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
    val adPodData: AdPodData,
    val adPodPlacement: AdPodPlacement,
    val adSessionId: String,
    val adSlotData: AdSlotData,
) : MessageData(
    "urn:dss:event:qoe:client:error:v1",
    "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/error/v1/error.smithy",
), BasePqoeEvent

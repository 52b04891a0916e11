package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class, so every constructor parameter becomes a
 * serialized field. Non-null parameters without defaults must be present when a payload is parsed,
 * while the nullable ones default to null and may be omitted. The fields overriding BasePqoeEvent
 * carry the shared playback context, and the ad-specific data follows after them. The two
 * MessageData arguments fix this event's type URN and its schema location, so changing either
 * alters how every emitted ad playback started event is identified.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackStartedEvent(
    override val actionInfoBlock: String? = null,
    override val adActivity: AdActivity,
    override val adInsertionType: AdInsertionType,
    override val adPodPlacement: AdPodPlacement,
    override val adSessionId: String,
    override val hasSlugs: Boolean,
    override val mediaFetchSucceeded: Boolean,
    override val subscriptionType: String,
    override val activitySessionId: String? = null,
    override val contentKeys: Map<String, String>,
    override val cpSessionId: String,
    override val cpVideoIndex: Int,
    override val experimentKeys: List<String>,
    override val experiments: List<ExperimentsDetails>,
    override val interactionId: String? = null,
    override val monotonicTimestamp: Int? = null,
    override val networkType: NetworkType,
    override val pageViewId: String,
    override val partner: Partner,
    override val playbackSessionId: String,
    override val productType: ProductType,
    override val programBoundaryInfoBlock: String? = null,
    override val qoe: Map<String, Any?>? = null,
    override val subscriptionId: String,
    override val videoPlayerName: String,
    override val videoPlayerVersion: String,
    override val viewingEnvironment: String? = null,
    override val playbackIntent: PlaybackIntent,
    val adAudioData: AdAudioData? = null,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adSubtitleData: AdSubtitleData? = null,
    val adVideoData: AdVideoData? = null
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent

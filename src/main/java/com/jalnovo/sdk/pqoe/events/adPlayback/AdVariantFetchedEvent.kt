package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.MediaSegmentType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.squareup.moshi.JsonClass

/**
 * An ad's variant playlist was fetched. Besides the shared playback context it carries the ad's
 * place in its pod and slot, the renditions chosen for it, when and how long the request took
 * and the request itself. The type URN and schema are those of the other ad playback events.
 */
@JsonClass(generateAdapter = true)
data class AdVariantFetchedEvent(
    val actionInfoBlock: String? = null,
    val adActivity: AdActivity,
    val adInsertionType: AdInsertionType,
    val adPodPlacement: AdPodPlacement,
    val adSessionId: String,
    val hasSlugs: Boolean,
    val mediaFetchSucceeded: Boolean,
    val subscriptionType: String,
    val activitySessionId: String? = null,
    val contentKeys: Map<String, String>,
    val cpSessionId: String,
    val cpVideoIndex: Int,
    val experimentKeys: List<String>,
    val experiments: List<ExperimentsDetails>,
    val interactionId: String? = null,
    val monotonicTimestamp: Int? = null,
    val networkType: NetworkType,
    val pageViewId: String,
    val partner: Partner,
    val playbackSessionId: String,
    val productType: ProductType,
    val programBoundaryInfoBlock: String? = null,
    val qoe: Map<String, Any>? = null,
    val subscriptionId: String,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val viewingEnvironment: String? = null,
    val playbackIntent: PlaybackIntent,
    val adAudioData: AdAudioData? = null,
    val adPodData: AdPodData,
    val adSlotData: AdSlotData,
    val adStartupData: AdStartupData,
    val adSubtitleData: AdSubtitleData? = null,
    val adVideoData: AdVideoData? = null,
    val mediaSegmentType: MediaSegmentType,
    val serverRequest: ServerRequest
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent

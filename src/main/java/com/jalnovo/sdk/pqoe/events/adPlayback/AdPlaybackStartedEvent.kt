/*
 * Represents an ad starting to play as an immutable record. It carries ad slot, pod, placement and
 * media-fetch details alongside session, partner, experiment, network and player identifiers.
 * Moshi generates a JSON adapter for it, so each constructor parameter maps to a JSON key of the
 * same name. It passes two fixed strings to MessageData and marks itself as a BasePqoeEvent.
 */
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
 * When parsing, the generated adapter fills any missing parameter that has a default with null. A
 * missing or null value for a non-null parameter with no default, such as adSessionId or
 * cpVideoIndex, throws JsonDataException. The qoe map's values decode into Moshi's generic types,
 * so a JSON number arrives as a Double.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackStartedEvent(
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
    val adSubtitleData: AdSubtitleData? = null,
    val adVideoData: AdVideoData? = null
) : MessageData(
    "urn:dss:event:client:playback:ad:v1",
    "https://schemas.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent

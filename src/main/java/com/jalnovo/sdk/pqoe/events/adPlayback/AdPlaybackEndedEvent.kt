/*
 * Describes the payload sent when an ad finishes playing, as an immutable data class that holds
 * ad, session, experiment, network and player details together with the cause that ended playback.
 * It passes a fixed event-type URN and a schema reference to MessageData, so every instance
 * carries the same type identifiers. It is also typed as a BasePqoeEvent.
 */
package com.jalnovo.sdk.pqoe.events.adPlayback

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdInsertionType
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * Moshi generates a JSON adapter for this class from its constructor parameters. Non-null
 * properties such as cause or adPodData must be present and non-null when decoding, or Moshi
 * throws. Nullable ones such as adErrorData or qoe may be null. As a data class, equality and
 * copy() cover every constructor property, including the qoe map, whose values are untyped Any.
 */
@JsonClass(generateAdapter = true)
data class AdPlaybackEndedEvent(
        val actionInfoBlock: String?,
        val adActivity: AdActivity,
        val adInsertionType: AdInsertionType,
        val adPodPlacement: AdPodPlacement,
        val adSessionId: String,
        val hasSlugs: Boolean,
        val mediaFetchSucceeded: Boolean,
        val subscriptionType: String,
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
        val adAudioData: AdAudioData?,
        val adErrorData: AdErrorData?,
        val adPodData: AdPodData,
        val adSlotData: AdSlotData,
        val adSubtitleData: AdSubtitleData?,
        val adVideoData: AdVideoData?,
        val cause: PlaybackEndedCause
) : MessageData(
        "urn:dss:event:client:playback:ad:v1",
        "https://schema-registry.example/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/event/qoe/client/playback/v1/ad-playback.smithy"
), BasePqoeEvent

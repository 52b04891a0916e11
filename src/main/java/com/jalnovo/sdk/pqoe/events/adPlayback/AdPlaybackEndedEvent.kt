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

@JsonClass(generateAdapter = true)
data class AdPlaybackEndedEvent(
        override val actionInfoBlock: String?,
        override val adActivity: AdActivity,
        override val adInsertionType: AdInsertionType,
        override val adPodPlacement: AdPodPlacement,
        override val adSessionId: String,
        override val hasSlugs: Boolean,
        override val mediaFetchSucceeded: Boolean,
        override val subscriptionType: String,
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

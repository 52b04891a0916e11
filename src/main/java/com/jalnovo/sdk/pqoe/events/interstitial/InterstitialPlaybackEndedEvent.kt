/*
 * Defines the record sent when an interstitial finishes playing. It holds the interstitial's
 * activity, placement, type, planned length and playhead, plus session, page-view, experiment,
 * network, partner and player context, the cause of the end, and optional ad error data. It passes
 * a fixed event URN and a schema location string to MessageData, and is also typed as a
 * BasePqoeEvent.
 */
package com.jalnovo.sdk.pqoe.events.interstitial

import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.pqoe.events.BasePqoeEvent
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlacement
import com.jalnovo.sdk.pqoe.models.InterstitialType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi's codegen builds the JSON adapter at compile time. Because
 * mediaFetchSucceeded has a default, JSON without that field decodes to true. Non-nullable
 * properties without defaults, such as cpSessionId or cause, must be present in the JSON for
 * decoding to succeed.
 */
@JsonClass(generateAdapter = true)
data class InterstitialPlaybackEndedEvent(
    val actionInfoBlock: String?,
    val hasSlugs: Boolean,
    val interstitialActivity: InterstitialActivity,
    val interstitialId: String?,
    val interstitialInsertionType: InterstitialInsertionType,
    val interstitialPlacement: InterstitialPlacement,
    val interstitialPlannedLength: Int,
    val interstitialPlayhead: Int,
    val interstitialType: InterstitialType,
    val mediaFetchSucceeded: Boolean = true,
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
    val qoe: Map<String, Any?>?,
    val subscriptionId: String,
    val videoPlayerName: String,
    val videoPlayerVersion: String,
    val viewingEnvironment: String,
    val playbackIntent: PlaybackIntent,
    val cause: PlaybackEndedCause,
    val errorData: AdErrorData?
) : MessageData(
    "urn:dss:event:client:playback:interstitial:v1",
    "https://git.example/schema-registry/schema-registry-qoe/blob/fd1198aa55296ff75a10caae08fc34398cd42dea/smithy/dss/event/qoe/client/playback/v1/playbackInterstitial.smithy"
),
    BasePqoeEvent

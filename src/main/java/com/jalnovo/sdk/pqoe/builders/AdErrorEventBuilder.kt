/*
 * Builds an ad-context error event from the session state, the error details and the caller's
 * playback context. Most session-level fields are copied straight from the state and its context.
 * Ad pod data, placement and slot data come from the playback context's ad metadata, and the ad
 * session id comes from the state. Each of these falls back to fixed defaults when it is absent.
 */
package com.jalnovo.sdk.pqoe.builders

import androidx.sqlite.db.framework.f

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.error.AdErrorEvent
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PodPosition
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

/**
 * Holds no fields; each call builds a new event.
 */
object AdErrorEventBuilder {

    /**
     * A null errorName becomes QoePlaybackError.unknown. errorDetail goes out as errorMessage and
     * errorReason as underlyingSdkError. The application context is always ApplicationContext.ad.
     * Each ad metadata field falls back on its own, even when adMetadata itself is present but
     * that one field is null. The fallbacks are AdPodData(0, 0), a preroll placement with a null
     * first argument, and an AdSlotData of a constant id string and two zeros. A null adSessionId
     * becomes the same constant string. Unlike the two other ad builders, this one passes
     * subscriptionType through without replacing null.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        errorName: QoePlaybackError?,
        errorDetail: String?,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        isFatal: Boolean,
        errorLevel: ErrorLevel,
        errorReason: ErrorReason?,
        errorSource: ErrorSource,
        playbackContext: CommonPlaybackContext,
    ) = AdErrorEvent(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adInsertionType = sessionState.adInsertionType,
        applicationContext = ApplicationContext.ad,
        clientGroupIds = sessionState.clientGroupIds,
        dictionaryVersion = sessionState.context.dictionaryVersion,
        errorId = f.a("toString(...)"),
        errorLevel = errorLevel,
        errorMessage = errorDetail,
        errorName = errorName ?: QoePlaybackError.unknown,
        hasSlugs = sessionState.hasSlugs,
        isFatal = isFatal,
        localMedia = sessionState.context.localMedia,
        maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        presentationType = sessionState.presentationType,
        serverGroupIds = sessionState.serverGroupIds,
        source = errorSource,
        subscriptionType = sessionState.subscriptionType,
        underlyingSdkError = errorReason,
        activitySessionId = sessionState.context.activitySessionId,
        contentKeys = sessionState.context.contentKeys,
        cpSessionId = sessionState.context.cpSessionId,
        cpVideoIndex = sessionState.context.cpVideoIndex,
        experimentKeys = sessionState.context.experimentKeys,
        experiments = sessionState.context.experiments,
        interactionId = sessionState.context.interactionId,
        monotonicTimestamp = monotonicTimestamp,
        networkType = networkType,
        pageViewId = sessionState.context.pageViewId,
        partner = sessionState.context.partner,
        playbackSessionId = sessionState.context.playbackSessionId,
        productType = sessionState.context.productType,
        programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock,
        qoe = sessionState.qoe,
        subscriptionId = sessionState.context.subscriptionId,
        videoPlayerName = sessionState.context.playerDetails.name,
        videoPlayerVersion = sessionState.context.playerDetails.version,
        viewingEnvironment = sessionState.context.viewingEnvironment,
        playbackIntent = sessionState.context.playbackIntent,
        preloaded = sessionState.context.preloaded,
        adPodData = playbackContext.adMetadata?.adPodData ?: AdPodData(0, 0),
        adPodPlacement = playbackContext.adMetadata?.adPodPlacement
            ?: AdPodPlacement(
                null,
                PodPosition.preroll
            ),
        adSessionId = sessionState.adSessionId ?: "00000000-0000-0000-0000-000000000000",
        adSlotData = playbackContext.adMetadata?.adSlotData
            ?: AdSlotData(
                "00000000-0000-0000-0000-000000000000",
                0,
                0
            )
    )
}

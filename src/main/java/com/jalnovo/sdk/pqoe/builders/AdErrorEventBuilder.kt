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
 * Builds an ad error event from the session state, filling missing ad metadata with fixed
 * defaults.
 */
object AdErrorEventBuilder {

    /**
     * Null errorName is reported as QoePlaybackError.unknown so the event always carries an error
     * name.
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
        action = sessionState.context.actionInfoBlock,
        adInsertionType = sessionState.adInsertionType,
        applicationName = ApplicationContext.ad,
        clientGroupIds = sessionState.clientGroupIds,
        dictionaryVersion = sessionState.context.dictionaryVersion,
        dssSessionId = f.a("toString(...)"),
        errorLevel = errorLevel,
        errorDetail = errorDetail,
        errorName = errorName ?: QoePlaybackError.unknown,
        hasSlugs = sessionState.hasSlugs,
        isFatal = isFatal,
        localMedia = sessionState.context.localMedia,
        maxBitrate = sessionState.maxAttainedBitrate.toInt(),
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        presentationType = sessionState.presentationType,
        serverGroupIds = sessionState.serverGroupIds,
        errorSource = errorSource,
        subscriptionType = sessionState.subscriptionType,
        errorReason = errorReason,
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
        programBoundaryInfo = sessionState.programBoundaryInfoBlock,
        qoe = sessionState.qoe,
        subscriptionId = sessionState.context.subscriptionId,
        adSessionLabels = AdSessionLabels.build(sessionState),
        playbackSessionLabels = PlaybackSessionLabels.build(sessionState),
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

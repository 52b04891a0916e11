/*
 * Builds the ad multivariant-fetched event by joining session-wide fields from the state with
 * ad-specific data from the caller. The ad activity is always adMultivariantFetched. Pod
 * placement, pod data, slot data, startup data and the server request come only from the
 * arguments, never from the state.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.adPlayback.AdMultivariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ServerRequest

/**
 * Holds no fields; each call builds a new event from its arguments alone.
 */
object AdMultivariantFetchedEventBuilder {
    /**
     * Only two fields get defaults, so neither is null in the event. A null adSessionId becomes a
     * constant id string, and a null subscriptionType becomes an empty string. For example, a
     * state with both unset still yields an event carrying the constant id and an empty
     * subscription type. The monotonic timestamp and network type are taken from the caller rather
     * than read here.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        adPodPlacement: AdPodPlacement,
        networkType: NetworkType,
        adPodData: AdPodData,
        adSlotData: AdSlotData,
        adStartupData: AdStartupData,
        serverRequest: ServerRequest,
        monotonicTimestamp: Int
    ) = AdMultivariantFetchedEvent(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adActivity = AdActivity.adMultivariantFetched,
        adInsertionType = sessionState.adInsertionType,
        adPodPlacement = adPodPlacement,
        adSessionId = sessionState.adSessionId ?: "00000000-0000-0000-0000-000000000000",
        hasSlugs = sessionState.hasSlugs,
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        subscriptionType = sessionState.subscriptionType ?: "",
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
        adPodData = adPodData,
        adSlotData = adSlotData,
        adStartupData = adStartupData,
        serverRequest = serverRequest
    )
}

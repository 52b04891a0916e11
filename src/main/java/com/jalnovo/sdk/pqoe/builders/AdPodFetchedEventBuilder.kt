/*
 * Builds the event recorded once an ad pod has been fetched, pairing a session snapshot with the
 * fetched pod's data, its startup data and a description of the server request. The shared block
 * of session context fields matches the other ad builders, and the activity is always
 * adPodFetched. Session state is only read and nothing is kept between calls.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.adPlayback.AdPodFetchedEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.ServerRequest

/**
 * Holds no fields, so repeated calls with unchanged session state and the same arguments give
 * events with the same values.
 */
internal object AdPodFetchedEventBuilder {

    /**
     * Every ad-specific argument here is non-null, so a caller must already have the startup data
     * and the server request before this event can be built.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, adStartupData: AdStartupData, adPodPlacement: AdPodPlacement, adPodData: AdPodData, serverRequest: ServerRequest): AdPodFetchedEvent {
        // The same defaults as in the other ad builders apply here: a missing ad session id
        // becomes a fixed identifier string and a missing subscription type becomes an empty
        // string.
        return AdPodFetchedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            adActivity = AdActivity.adPodFetched,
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
            adStartupData = adStartupData,
            serverRequest = serverRequest,
        )
    }
}

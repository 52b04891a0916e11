/*
 * Builds the event recorded when an ad pod is requested. At that point only the pod's placement is
 * known, so the event carries the shared session context and ad session fields but no pod, slot,
 * media, startup or request data. It has the fewest fields of the ad events built alongside it.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.adPlayback.AdPodRequestedEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.NetworkType

internal object AdPodRequestedEventBuilder {

    /**
     * The timestamp is an Int supplied by the caller and copied as is. Nothing here compares it
     * with earlier events or orders it against them.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, adPodPlacement: AdPodPlacement): AdPodRequestedEvent {
        // A null ad session id is replaced by a fixed identifier string and a null subscription
        // type by an empty string. The activity is always adPodRequested, and the other values
        // come straight from the session state and its context.
        return AdPodRequestedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            adActivity = AdActivity.adPodRequested,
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
        )
    }
}

/*
 * Builds the event recorded when an ad variant has been fetched. Most ad-specific values arrive
 * bundled in one argument object that is unpacked field by field, and that object also supplies
 * the pod placement, which the other ad builders take as a separate parameter. Only the startup
 * data is passed separately. Session context fields are read from the shared session state at call
 * time, and the activity is always adVariantFetched.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.adPlayback.AdVariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdStartupData
import com.jalnovo.sdk.pqoe.models.AdVariantFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType

internal object AdVariantFetchedEventBuilder {

    /**
     * The args object supplies placement, pod, slot, audio, subtitle and video data, the media
     * segment type and the server request. No defaults are applied to any of them, so whatever the
     * args hold, null included where its type allows, reaches the event unchanged.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, adVariantFetchedEventArgs: AdVariantFetchedEventArgs, adStartupData: AdStartupData): AdVariantFetchedEvent {
        // Only the two session fields get defaults: a missing ad session id becomes a fixed
        // identifier string and a missing subscription type becomes an empty string.
        return AdVariantFetchedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            adActivity = AdActivity.adVariantFetched,
            adInsertionType = sessionState.adInsertionType,
            adPodPlacement = adVariantFetchedEventArgs.adPodPlacement,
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

            adAudioData = adVariantFetchedEventArgs.adAudioData,
            adPodData = adVariantFetchedEventArgs.adPodData,
            adSlotData = adVariantFetchedEventArgs.adSlotData,
            adStartupData = adStartupData,
            adSubtitleData = adVariantFetchedEventArgs.adSubtitleData,
            adVideoData = adVariantFetchedEventArgs.adVideoData,
            mediaSegmentType = adVariantFetchedEventArgs.mediaSegmentType,
            serverRequest = adVariantFetchedEventArgs.serverRequest,
        )
    }
}

/*
 * Builds the event recorded when an ad starts playing by joining a snapshot of the shared playback
 * session state with ad details passed in by the caller. The builder keeps no state of its own.
 * Each call only reads the session's context and ad fields, so the event holds whatever the
 * session held at that moment. Audio, subtitle and video data may be absent and are passed through
 * as null. Pod placement, pod data and slot data must always be supplied.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.adPlayback.AdPlaybackStartedEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.NetworkType

/**
 * A stateless singleton, so calls from anywhere share nothing but the session state object they
 * are handed.
 */
internal object AdPlaybackStartedEventBuilder {

    /**
     * Network type and monotonic timestamp come from the caller, so the builder takes no clock or
     * connectivity reading itself and performs no checks on any argument.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, adAudioData: AdAudioData?, adSubtitleData: AdSubtitleData?, adVideoData: AdVideoData?, adPodPlacement: AdPodPlacement, adPodData: AdPodData, adSlotData: AdSlotData): AdPlaybackStartedEvent {
        // A null ad session id becomes a fixed default identifier string and a null subscription
        // type becomes an empty string. Every other session and context value is copied across
        // unchanged, and the activity is always adPlaybackStarted.
        return AdPlaybackStartedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            adActivity = AdActivity.adPlaybackStarted,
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

            adAudioData = adAudioData,
            adPodData = adPodData,
            adSlotData = adSlotData,
            adSubtitleData = adSubtitleData,
            adVideoData = adVideoData,
        )
    }
}

/*
 * Builds the ad playback-ended event from the session state plus the pod, slot and media data
 * describing the ad that finished. The ad activity is always adPlaybackEnded, and the caller's
 * cause is passed through unchanged as the end reason.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.adPlayback.AdPlaybackEndedEvent
import com.jalnovo.sdk.pqoe.models.AdActivity
import com.jalnovo.sdk.pqoe.models.AdAudioData
import com.jalnovo.sdk.pqoe.models.AdErrorData
import com.jalnovo.sdk.pqoe.models.AdPodData
import com.jalnovo.sdk.pqoe.models.AdPodPlacement
import com.jalnovo.sdk.pqoe.models.AdSlotData
import com.jalnovo.sdk.pqoe.models.AdSubtitleData
import com.jalnovo.sdk.pqoe.models.AdVideoData
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause

/**
 * Holds no fields; results depend only on the arguments.
 */
object AdPlaybackEndedEventBuilder {
    /**
     * The audio, error, subtitle and video data are nullable and go into the event exactly as
     * given. An ad that ended with no subtitle data, for example, carries null in that field. Only
     * adSessionId and subscriptionType get defaults: a constant id string and an empty string. The
     * session-level fields copied from the state are the same set that
     * AdMultivariantFetchedEventBuilder copies.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        adPodPlacement: AdPodPlacement,
        networkType: NetworkType,
        adPodData: AdPodData,
        adSlotData: AdSlotData,
        monotonicTimestamp: Int,
        adAudioData: AdAudioData?,
        adErrorData: AdErrorData?,
        adSubtitleData: AdSubtitleData?,
        adVideoData: AdVideoData?,
        cause: PlaybackEndedCause
    ) = AdPlaybackEndedEvent(
        actionInfoBlock = sessionState.context.actionInfoBlock,
        adActivity = AdActivity.adPlaybackEnded,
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
        adErrorData = adErrorData,
        adPodData = adPodData,
        adSlotData = adSlotData,
        adSubtitleData = adSubtitleData,
        adVideoData = adVideoData,
        cause = cause
    )
}

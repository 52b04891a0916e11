/*
 * Builds the event that marks the start of interstitial playback. Identifiers, experiment data and
 * player details come from the session context. Session-level fields such as slugs, QoE data and
 * program boundary info come from the session state. The interstitial's id, placement, planned
 * length, playhead and type come from the caller's arguments. The builder keeps no state, so each
 * call reads the session state and returns a new event.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.interstitial.InterstitialPlaybackStartedEvent
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackStartedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType

/**
 * A stateless singleton, so callers call createEvent directly and concurrent calls share nothing
 * through this object.
 */
internal object InterstitialPlaybackStartedEventBuilder {

    /**
     * The caller passes monotonicTimestamp and networkType, and they are copied into the event
     * unchanged.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        interstitialPlaybackStartedEventArgs: InterstitialPlaybackStartedEventArgs
    ): InterstitialPlaybackStartedEvent {
        // InterstitialInsertionType.valueOf throws IllegalArgumentException when the session's
        // adInsertionType name has no matching constant. Adding a constant to one enum but not the
        // other makes this call fail for that value. A null subscriptionType becomes an empty
        // string here, while the paused and error builders pass it on as is. interstitialActivity
        // is always interstitialStarted, whatever the args contain.
        return InterstitialPlaybackStartedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            hasSlugs = sessionState.hasSlugs,
            interstitialActivity = InterstitialActivity.interstitialStarted,
            interstitialId = interstitialPlaybackStartedEventArgs.interstitialId,
            // the session's ad insertion type is mapped onto the interstitial enum by name
            interstitialInsertionType = InterstitialInsertionType.valueOf(sessionState.adInsertionType.name),
            interstitialPlacement = interstitialPlaybackStartedEventArgs.interstitialPlacement,
            interstitialPlannedLength =  interstitialPlaybackStartedEventArgs.interstitialPlannedLength,
            interstitialPlayhead = interstitialPlaybackStartedEventArgs.interstitialPlayhead,
            interstitialType = interstitialPlaybackStartedEventArgs.interstitialType,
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
            playbackIntent = sessionState.context.playbackIntent
        )
    }

}

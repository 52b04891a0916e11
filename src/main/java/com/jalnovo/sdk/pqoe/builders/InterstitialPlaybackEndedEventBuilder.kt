/*
 * Builds the event reported when an interstitial finishes playing, mixing per-interstitial details
 * from InterstitialPlaybackEndedEventArgs with shared session context. The activity is always
 * interstitialEnded. The insertion type is derived from the session's ad insertion type rather
 * than passed in.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.interstitial.InterstitialPlaybackEndedEvent
import com.jalnovo.sdk.pqoe.models.InterstitialActivity
import com.jalnovo.sdk.pqoe.models.InterstitialInsertionType
import com.jalnovo.sdk.pqoe.models.InterstitialPlaybackEndedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType

internal object InterstitialPlaybackEndedEventBuilder {

    /**
     * Always returns an event, because no condition is checked. cause and errorData are passed
     * through from the args as given.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        interstitialPlaybackEndedEventArgs: InterstitialPlaybackEndedEventArgs
    ): InterstitialPlaybackEndedEvent {

        // InterstitialInsertionType.valueOf matches by constant name, so the name of
        // sessionState.adInsertionType must also exist as a constant in InterstitialInsertionType.
        // An unmatched name makes valueOf throw IllegalArgumentException, and no event is built.
        // subscriptionType and viewingEnvironment become an empty string when null; for example, a
        // session with no subscription type reports "".
        return InterstitialPlaybackEndedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            hasSlugs = sessionState.hasSlugs,
            interstitialActivity = InterstitialActivity.interstitialEnded,
            interstitialId = interstitialPlaybackEndedEventArgs.interstitialId,
            interstitialInsertionType = InterstitialInsertionType.valueOf(sessionState.adInsertionType.name),
            interstitialPlacement = interstitialPlaybackEndedEventArgs.interstitialPlacement,
            interstitialPlannedLength = interstitialPlaybackEndedEventArgs.interstitialPlannedLength,
            interstitialPlayhead = interstitialPlaybackEndedEventArgs.interstitialPlayhead,
            interstitialType = interstitialPlaybackEndedEventArgs.interstitialType,
            subscriptionType = sessionState.subscriptionType.orEmpty(),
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
            viewingEnvironment = sessionState.context.viewingEnvironment ?: "",
            playbackIntent = sessionState.context.playbackIntent,
            cause = interstitialPlaybackEndedEventArgs.cause,
            errorData = interstitialPlaybackEndedEventArgs.errorData,
        )
    }
}

/*
 * Builds a StartedEvent for when playback begins, merging the session's context and stream state
 * with the figures in the args. Unlike the seek builders, the playback context sits one level
 * deeper, under args.playbackMetrics. That same metrics object also supplies
 * maxAllowedVideoBitrate in place of the session's copy. No seek fields are set. The builder only
 * reads its inputs and returns a new event, so the values reflect session state at the time of the
 * call.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.StartedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackStartedEventArgs

/**
 * Holds no state, so repeated or concurrent calls do not influence each other's output.
 */
object StartedEventBuilder {
    /**
     * The caller supplies networkType and the Int monotonicTimestamp, and both are copied into the
     * event unchanged.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, playbackStartedEventArgs: PlaybackStartedEventArgs): StartedEvent {
        // adPlayheadPosition falls back to 0 through the elvis operator, so missing ad metadata
        // yields 0 here, while the seek builders yield null. If metadata holds 8, the event gets
        // 8. The other ad fields have no fallback and stay null. maxAllowedVideoBitrate is taken
        // from playbackMetrics, not sessionState, so the args decide that value for this event.
        // maxAttainedBitrate still comes from the session via toInt(), so 2500.5 would become
        // 2500. playbackActivity is set to started and periodType to PeriodType.deprecated.
        return StartedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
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
            playbackIntent = sessionState.context.playbackIntent,
            qoe = sessionState.qoe,
            subscriptionId = sessionState.context.subscriptionId,
            videoPlayerName = sessionState.context.playerDetails.name,
            videoPlayerVersion = sessionState.context.playerDetails.version,
            viewingEnvironment = sessionState.context.viewingEnvironment,
            adInsertionType = sessionState.adInsertionType,
            adPlayheadPosition = playbackStartedEventArgs.playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition ?: 0,
            adPodData = playbackStartedEventArgs.playbackMetrics.playbackContext.adMetadata?.adPodData,
            adPodPlacement = playbackStartedEventArgs.playbackMetrics.playbackContext.adMetadata?.adPodPlacement,
            adSessionId = sessionState.adSessionId,
            adSlotData = playbackStartedEventArgs.playbackMetrics.playbackContext.adMetadata?.adSlotData,
            audioBitrate = sessionState.audioBitrate,
            cdnName = sessionState.cdnName,
            clientGroupIds = sessionState.clientGroupIds,
            hasSlugs = sessionState.hasSlugs,
            liveLatencyAmount = playbackStartedEventArgs.playbackMetrics.playbackContext.liveLatencyAmount,
            localMedia = sessionState.context.localMedia,
            maxAllowedVideoBitrate = playbackStartedEventArgs.playbackMetrics.maxAllowedVideoBitrate,
            maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackActivity = PlaybackActivity.started,
            playheadPosition = playbackStartedEventArgs.playbackMetrics.playbackContext.playheadPosition,
            presentationType = sessionState.presentationType,
            streamUrl = sessionState.streamUrl,
            serverGroupIds = sessionState.serverGroupIds,
            segmentPosition = playbackStartedEventArgs.playbackMetrics.playbackContext.segmentPosition,
            subscriptionType = sessionState.subscriptionType,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
            preloaded = sessionState.context.preloaded
        )
    }
}

/*
 * Builds a SeekStartedEvent for the moment a seek begins, following the same pattern as the
 * seek-ended builder. Session identity and context come from sessionState.context, the live stream
 * figures come from sessionState itself, and the playhead, segment position, live latency and ad
 * positions come from the args' playbackContext. The seek details (cause, both direction fields,
 * distance, size, skip type) are copied from the args as given, with no checks or defaults.
 * Because it only reads, the event reflects the session state at call time, so session updates
 * must come first if the event should include them.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.SeekStartedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackSeekStartedEventArgs

/**
 * Stateless singleton: one shared instance serves all calls, and nothing carries over from one
 * event to the next.
 */
object SeekStartedEventBuilder {
    /**
     * The Int monotonicTimestamp and the networkType come from the caller rather than the session.
     * Two seek events built from the same session state can therefore differ only in these values
     * and in their args.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, playbackSeekStartedEventArgs: PlaybackSeekStartedEventArgs): SeekStartedEvent {
        // Ad playhead, pod data, pod placement and slot data use safe calls on adMetadata, so all
        // four are null together when the context carries no ad metadata. adSessionId and
        // adInsertionType come from the session instead, so they can be set even then.
        // playbackActivity is fixed to seekStarted and periodType to PeriodType.deprecated.
        // maxAttainedBitrate goes through toInt(), which would truncate a value like 3200.7 to
        // 3200. Unlike the seek-ended builder, this one sends both playerSeekDirection and
        // seekDirection.
        return SeekStartedEvent(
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
            adPlayheadPosition = playbackSeekStartedEventArgs.playbackContext.adMetadata?.adPlayheadPosition,
            adPodData = playbackSeekStartedEventArgs.playbackContext.adMetadata?.adPodData,
            adPodPlacement = playbackSeekStartedEventArgs.playbackContext.adMetadata?.adPodPlacement,
            adSessionId = sessionState.adSessionId,
            adSlotData = playbackSeekStartedEventArgs.playbackContext.adMetadata?.adSlotData,
            audioBitrate = sessionState.audioBitrate,
            cdnName = sessionState.cdnName,
            clientGroupIds = sessionState.clientGroupIds,
            hasSlugs = sessionState.hasSlugs,
            liveLatencyAmount = playbackSeekStartedEventArgs.playbackContext.liveLatencyAmount,
            localMedia = sessionState.context.localMedia,
            maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
            maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackActivity = PlaybackActivity.seekStarted,
            playheadPosition = playbackSeekStartedEventArgs.playbackContext.playheadPosition,
            presentationType = sessionState.presentationType,
            streamUrl = sessionState.streamUrl,
            serverGroupIds = sessionState.serverGroupIds,
            segmentPosition = playbackSeekStartedEventArgs.playbackContext.segmentPosition,
            subscriptionType = sessionState.subscriptionType,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
            cause = playbackSeekStartedEventArgs.cause,
            playerSeekDirection = playbackSeekStartedEventArgs.playerSeekDirection,
            seekDistance = playbackSeekStartedEventArgs.seekDistance,
            skipType = playbackSeekStartedEventArgs.skipType,
            seekSize = playbackSeekStartedEventArgs.seekSize,
            seekDirection = playbackSeekStartedEventArgs.seekDirection,
            preloaded = sessionState.context.preloaded
        )
    }
}

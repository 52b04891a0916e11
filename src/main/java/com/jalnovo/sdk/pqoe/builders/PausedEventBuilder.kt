/*
 * Builds the paused playback event from the session state, its context and the playback metrics
 * carried in the pause arguments. playbackActivity is always paused, and the pause cause is taken
 * from the arguments. The ad fields read the optional ad metadata inside the playback context.
 * When no ad metadata is present, those fields are null, except the ad playhead, which falls back
 * to zero. Bitrate, CDN and group fields come from the session state; playhead, segment position
 * and live latency come from the pause metrics.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.PausedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackPausedEventArgs

/**
 * A stateless singleton; callers use createEvent directly and nothing is cached between pauses.
 */
internal object PausedEventBuilder {

    /**
     * networkType comes before monotonicTimestamp here, the reverse of the interstitial builder,
     * so positional calls must follow this order.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackPausedEventArgs: PlaybackPausedEventArgs
    ): PausedEvent {
        // With adMetadata null, for example a pause during main content, adPodData, adPodPlacement
        // and adSlotData are null and adPlayheadPosition is 0. A pause inside an ad with playhead
        // 12 reports 12. maxAllowedVideoBitrate comes from the pause metrics, whereas the error
        // builder reads it from the session state. maxAttainedBitrate is narrowed with toInt()
        // before it is stored.
        return PausedEvent(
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
            adPlayheadPosition = (playbackPausedEventArgs.playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition ?: 0),
            adPodData = playbackPausedEventArgs.playbackMetrics.playbackContext.adMetadata?.adPodData,
            adPodPlacement = playbackPausedEventArgs.playbackMetrics.playbackContext.adMetadata?.adPodPlacement ,
            adSessionId = sessionState.adSessionId,
            adSlotData = (playbackPausedEventArgs.playbackMetrics.playbackContext.adMetadata?.adSlotData),
            audioBitrate = sessionState.audioBitrate,
            cdnName = sessionState.cdnName,
            clientGroupIds = sessionState.clientGroupIds,
            hasSlugs = sessionState.hasSlugs,
            liveLatencyAmount = playbackPausedEventArgs.playbackMetrics.playbackContext.liveLatencyAmount,
            localMedia = sessionState.context.localMedia,
            maxAllowedVideoBitrate = playbackPausedEventArgs.playbackMetrics.maxAllowedVideoBitrate,
            maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackActivity = PlaybackActivity.paused,
            playheadPosition = playbackPausedEventArgs.playbackMetrics.playbackContext.playheadPosition,
            presentationType = sessionState.presentationType,
            preloaded = sessionState.context.preloaded,
            streamUrl = sessionState.streamUrl,
            serverGroupIds = sessionState.serverGroupIds,
            segmentPosition = playbackPausedEventArgs.playbackMetrics.playbackContext.segmentPosition,
            subscriptionType = sessionState.subscriptionType,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
            cause = playbackPausedEventArgs.cause
        )
    }
}

package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.EndedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackEndedCause
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

/**
 * Builder for EndedEvent.
 * Builds the event with all session state and metrics.
 */
object EndedEventBuilder {
    /**
     * Builds the terminal playback event from session state plus a PlaybackMetrics snapshot. The
     * playhead, segment position, live latency and ad fields come from
     * playbackMetrics.playbackContext, not sessionState, so they describe where playback stood
     * when it ended. A null qoePlaybackError becomes QoePlaybackError.unknown, so playbackError
     * is never null, while a null errorDetail stays null in playbackErrorDetail.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackMetrics: PlaybackMetrics,
        playbackEndedCause: PlaybackEndedCause,
        qoePlaybackError: QoePlaybackError?,
        errorDetail: String?
    ): EndedEvent {
        // The four ad fields use safe calls on adMetadata, so all of them are null together when
        // no ad metadata is present; other fields are unaffected. maxAttainedBitrate is narrowed
        // with toInt(), which keeps only the low 32 bits if the session value exceeds the Int
        // range. isCdnFallback reads sessionState.isCdnFallback. periodType is fixed at
        // PeriodType.deprecated and playbackActivity at PlaybackActivity.ended.
        return EndedEvent(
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
            adPlayheadPosition = playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition,
            adPodData = playbackMetrics.playbackContext.adMetadata?.adPodData,
            adPodPlacement = playbackMetrics.playbackContext.adMetadata?.adPodPlacement,
            adSessionId = sessionState.adSessionId,
            adSlotData = playbackMetrics.playbackContext.adMetadata?.adSlotData,
            audioBitrate = sessionState.audioBitrate,
            cdnName = sessionState.cdnName,
            clientGroupIds = sessionState.clientGroupIds,
            hasSlugs = sessionState.hasSlugs,
            liveLatencyAmount = playbackMetrics.playbackContext.liveLatencyAmount,
            localMedia = sessionState.context.localMedia,
            maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
            maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackActivity = PlaybackActivity.ended,
            playheadPosition = playbackMetrics.playbackContext.playheadPosition,
            presentationType = sessionState.presentationType,
            streamUrl = sessionState.streamUrl,
            serverGroupIds = sessionState.serverGroupIds,
            segmentPosition = playbackMetrics.playbackContext.segmentPosition,
            subscriptionType = sessionState.subscriptionType,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
            preloaded = sessionState.context.preloaded,
            cause = playbackEndedCause,
            cdnFailedTrail = sessionState.cdnFailedTrail,
            cdnFallbackCount = sessionState.cdnFallbackCount,
            cdnRequestedTrail = sessionState.cdnRequestedTrail,
            cdnVendor = sessionState.cdnVendor,
            isCdnFallback = sessionState.isCdnFallback,
            cdnWithOrigin = sessionState.cdnWithOrigin,
            playbackError = qoePlaybackError ?: QoePlaybackError.unknown,
            playbackErrorDetail = errorDetail
        )
    }
}

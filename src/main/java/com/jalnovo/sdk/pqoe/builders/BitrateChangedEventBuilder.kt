/*
 * Builds a bitrate-change playback event from the session state and the current playback metrics.
 * Fields shared by all events come from the session context, and bitrate, CDN, group and stream
 * values come from the session state. Playhead, segment and live-latency values come from the
 * metrics' playback context. The ad fields are filled only when that context carries ad metadata,
 * so the same builder covers bitrate changes during content and during ads.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.BitrateChangedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics

/**
 * A stateless singleton. It only reads its arguments and never writes back to the session state.
 */
internal object BitrateChangedEventBuilder {

    /**
     * Unlike the ad builders, this one applies no defaults. A null ad session id or subscription
     * type stays null in the event, so the event type must accept null for both.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, playbackMetrics: PlaybackMetrics): BitrateChangedEvent {
        // The ad playhead, pod data, pod placement and slot data are all read through a safe call
        // on adMetadata, so when the metrics carry no ad metadata all four are null together. The
        // maximum allowed video bitrate comes from the metrics, while the maximum attained bitrate
        // comes from the session and is converted with toInt() before it is stored. The period
        // type and playback activity are fixed constants that do not depend on any input.
        return BitrateChangedEvent(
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
            playbackActivity = PlaybackActivity.bitrateChanged,
            playheadPosition = playbackMetrics.playbackContext.playheadPosition,
            presentationType = sessionState.presentationType,
            streamUrl = sessionState.streamUrl,
            serverGroupIds = sessionState.serverGroupIds,
            segmentPosition = playbackMetrics.playbackContext.segmentPosition,
            subscriptionType = sessionState.subscriptionType,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            preloaded = sessionState.context.preloaded,
            videoBitrate = sessionState.videoBitrate,
        )
    }
}

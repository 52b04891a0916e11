/*
 * Turns the current playback session, a set of playback metrics and the reason for resuming into a
 * ResumedEvent. The builder reads identifiers, experiments and player details from the session
 * context, and stream, CDN, ad-session and bitrate figures from the session state. Playhead,
 * segment, live latency, ad metadata and the allowed bitrate ceiling come from the metrics. The
 * caller supplies network type, monotonic timestamp and cause, which is copied unchanged into the
 * event. Nothing is kept between calls, so the event reflects the session as it is when the method
 * runs.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.ResumedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause

/**
 * Two fields differ from the rebuffering builders: maxAllowedVideoBitrate is taken from
 * playbackMetrics rather than from the session state, and adPlayheadPosition falls back to 0
 * instead of null. The elvis operator covers the whole safe-call chain, so a null adMetadata and a
 * null adPlayheadPosition both give 0, while adPodData, adPodPlacement and adSlotData stay null in
 * that case. periodType is always PeriodType.deprecated, playbackActivity is always resumed, and
 * maxAttainedBitrate is converted with toInt().
 */
object ResumedEventBuilder {
    /**
     * Creates a new [ResumedEvent] from the [PqoeSessionState] with [sessionState] and the [PlaybackMetrics]
     * with [playbackMetrics] and returns the created event.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackMetrics: PlaybackMetrics,
        playbackResumedCause: PlaybackResumedCause
    ): ResumedEvent = ResumedEvent(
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
        adPlayheadPosition = playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition ?: 0,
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
        playbackActivity = PlaybackActivity.resumed,
        playheadPosition = playbackMetrics.playbackContext.playheadPosition,
        presentationType = sessionState.presentationType,
        streamUrl = sessionState.streamUrl,
        serverGroupIds = sessionState.serverGroupIds,
        segmentPosition = playbackMetrics.playbackContext.segmentPosition,
        subscriptionType = sessionState.subscriptionType,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        videoBitrate = sessionState.videoBitrate,
        preloaded = sessionState.context.preloaded,
        cause = playbackResumedCause
    )
}

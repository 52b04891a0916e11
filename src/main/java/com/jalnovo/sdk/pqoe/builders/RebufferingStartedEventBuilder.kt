/*
 * Turns the current playback session and the details of a stall that has just begun into a
 * RebufferingStartedEvent. The builder method draws identifiers, experiments and player name and
 * version from the session context. Stream, CDN, ad-session and bitrate values come from the
 * session state, and playhead, segment, live latency, ad metadata and buffer type come from the
 * event arguments. Unlike the rebuffering-ended builder it sets no duration field. Nothing is kept
 * between calls, and the caller passes network type and monotonic timestamp for each event.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.RebufferingStartedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.RebufferingStartedEventArgs

/**
 * createEvent holds no state and reads the session at call time, so two calls with the same
 * arguments but a session updated in between produce different events. periodType is fixed to
 * PeriodType.deprecated and playbackActivity to rebufferingStarted, and maxAttainedBitrate is
 * converted with toInt(). Ad fields use safe calls on playbackContext.adMetadata, so with no ad
 * metadata adPlayheadPosition, adPodData, adPodPlacement and adSlotData are all null, while
 * adSessionId and adInsertionType still come from the session state.
 */
object RebufferingStartedEventBuilder {
    /**
     * Creates a new [RebufferingStartedEvent] from the [PqoeSessionState] with [sessionState] and the [RebufferingStartedEventArgs]
     * [rebufferingStartedEventArgs] and returns the created event.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        rebufferingStartedEventArgs: RebufferingStartedEventArgs
    ): RebufferingStartedEvent = RebufferingStartedEvent(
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
        cdnName = sessionState.cdnName,
        clientGroupIds = sessionState.clientGroupIds,
        hasSlugs = sessionState.hasSlugs,
        localMedia = sessionState.context.localMedia,
        mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
        mediaTitle = sessionState.context.mediaTitle,
        periodType = PeriodType.deprecated,
        serverGroupIds = sessionState.serverGroupIds,
        videoAverageBitrate = sessionState.videoAverageBitrate,
        videoBitrate = sessionState.videoBitrate,
        adInsertionType = sessionState.adInsertionType,
        adPlayheadPosition = rebufferingStartedEventArgs.playbackContext.adMetadata?.adPlayheadPosition,
        adPodData = rebufferingStartedEventArgs.playbackContext.adMetadata?.adPodData,
        adPodPlacement = rebufferingStartedEventArgs.playbackContext.adMetadata?.adPodPlacement,
        adSessionId = sessionState.adSessionId,
        adSlotData = rebufferingStartedEventArgs.playbackContext.adMetadata?.adSlotData,
        audioBitrate = sessionState.audioBitrate,
        liveLatencyAmount = rebufferingStartedEventArgs.playbackContext.liveLatencyAmount,
        maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
        maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
        playbackActivity = PlaybackActivity.rebufferingStarted,
        playheadPosition = rebufferingStartedEventArgs.playbackContext.playheadPosition,
        presentationType = sessionState.presentationType,
        streamUrl = sessionState.streamUrl,
        segmentPosition = rebufferingStartedEventArgs.playbackContext.segmentPosition,
        subscriptionType = sessionState.subscriptionType,
        preloaded = sessionState.context.preloaded,
        bufferType = rebufferingStartedEventArgs.bufferType
    )
}

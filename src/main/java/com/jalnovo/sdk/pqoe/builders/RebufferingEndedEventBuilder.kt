/*
 * Turns a snapshot of the playback session plus the details of one finished rebuffering stall into
 * a RebufferingEndedEvent. The single builder method reads identifiers, experiment data and player
 * name and version from the session context. It reads stream, CDN, ad-session and bitrate figures
 * from the session state itself. The per-stall values (playhead, segment, live latency, ad
 * metadata, buffer type and duration) come from the event arguments. Nothing is stored or changed,
 * so the event mirrors the session as it stands at the moment of the call, and any session update
 * must happen before the call for it to appear in the event.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.RebufferingEndedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.RebufferingEndedEventArgs

/**
 * Stateless singleton whose createEvent fills every field by direct copy except a few fixed or
 * derived ones: periodType is always PeriodType.deprecated, playbackActivity is always
 * rebufferingEnded, and maxAttainedBitrate is converted with toInt(). The ad playhead, pod data,
 * pod placement and slot data use safe calls, so when playbackContext.adMetadata is null all four
 * come out null rather than failing. Network type and monotonic timestamp are not read from the
 * session and must be supplied by the caller for each event.
 */
object RebufferingEndedEventBuilder {
    /**
     * Creates a new [RebufferingEndedEvent] from the [PqoeSessionState] with [sessionState] and the [RebufferingEndedEventArgs]
     * [rebufferingEndedEventArgs] and returns the created event.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        rebufferingEndedEventArgs: RebufferingEndedEventArgs
    ): RebufferingEndedEvent = RebufferingEndedEvent(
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
        adPlayheadPosition = rebufferingEndedEventArgs.playbackContext.adMetadata?.adPlayheadPosition,
        adPodData = rebufferingEndedEventArgs.playbackContext.adMetadata?.adPodData,
        adPodPlacement = rebufferingEndedEventArgs.playbackContext.adMetadata?.adPodPlacement,
        adSessionId = sessionState.adSessionId,
        adSlotData = rebufferingEndedEventArgs.playbackContext.adMetadata?.adSlotData,
        audioBitrate = sessionState.audioBitrate,
        liveLatencyAmount = rebufferingEndedEventArgs.playbackContext.liveLatencyAmount,
        maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
        maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
        playbackActivity = PlaybackActivity.rebufferingEnded,
        playheadPosition = rebufferingEndedEventArgs.playbackContext.playheadPosition,
        presentationType = sessionState.presentationType,
        streamUrl = sessionState.streamUrl,
        segmentPosition = rebufferingEndedEventArgs.playbackContext.segmentPosition,
        subscriptionType = sessionState.subscriptionType,
        preloaded = sessionState.context.preloaded,
        bufferType = rebufferingEndedEventArgs.bufferType,
        duration = rebufferingEndedEventArgs.duration
    )
}

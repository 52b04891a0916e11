/*
 * Builds a SeekEndedEvent record for the moment a seek finishes by copying values from three
 * places: the session's context (ids, partner, experiments, player details, media title), the
 * session's current stream state (bitrates, CDN, ad session, group ids, stream URL), and the
 * per-call arguments (playhead, segment and ad positions, plus the seek's cause, direction,
 * distance, size and skip type). Nothing is computed or stored here. The builder only reads, so
 * the event mirrors whatever the session state holds at the moment of the call, and any session
 * update meant to show in the event must be applied before calling.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.SeekEndedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackSeekEndedEventArgs

/**
 * Has no fields, so calls do not affect one another and need no setup or ordering between them.
 */
object SeekEndedEventBuilder {
    /**
     * networkType and monotonicTimestamp are not read from the session but passed through
     * unchanged, so the caller chooses which network reading and which clock value stamp this
     * event.
     */
    fun createEvent(sessionState: PqoeSessionState, networkType: NetworkType, monotonicTimestamp: Int, playbackSeekEndedEventArgs: PlaybackSeekEndedEventArgs): SeekEndedEvent {
        // Named arguments let this list run in any order, independent of the constructor's
        // parameter order. The four ad fields reach adMetadata through safe calls, so when the
        // playback context has no ad metadata each one is null. With metadata whose
        // adPlayheadPosition is 12, the event gets 12. periodType is set to PeriodType.deprecated
        // and playbackActivity to seekEnded for every event built here. maxAttainedBitrate is
        // narrowed with toInt(), so a fractional value such as 4500.9 would be sent as 4500. Only
        // playerSeekDirection is passed, with no seekDirection.
        return SeekEndedEvent(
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
            adPlayheadPosition = playbackSeekEndedEventArgs.playbackContext.adMetadata?.adPlayheadPosition,
            adPodData = playbackSeekEndedEventArgs.playbackContext.adMetadata?.adPodData,
            adPodPlacement = playbackSeekEndedEventArgs.playbackContext.adMetadata?.adPodPlacement,
            adSessionId = sessionState.adSessionId,
            adSlotData = playbackSeekEndedEventArgs.playbackContext.adMetadata?.adSlotData,
            audioBitrate = sessionState.audioBitrate,
            cdnName = sessionState.cdnName,
            clientGroupIds = sessionState.clientGroupIds,
            hasSlugs = sessionState.hasSlugs,
            liveLatencyAmount = playbackSeekEndedEventArgs.playbackContext.liveLatencyAmount,
            localMedia = sessionState.context.localMedia,
            maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
            maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackActivity = PlaybackActivity.seekEnded,
            playheadPosition = playbackSeekEndedEventArgs.playbackContext.playheadPosition,
            presentationType = sessionState.presentationType,
            streamUrl = sessionState.streamUrl,
            serverGroupIds = sessionState.serverGroupIds,
            segmentPosition = playbackSeekEndedEventArgs.playbackContext.segmentPosition,
            subscriptionType = sessionState.subscriptionType,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
            preloaded = sessionState.context.preloaded,
            cause = playbackSeekEndedEventArgs.cause,
            playerSeekDirection = playbackSeekEndedEventArgs.playerSeekDirection,
            seekDistance = playbackSeekEndedEventArgs.seekDistance,
            seekSize = playbackSeekEndedEventArgs.seekSize,
            skipType = playbackSeekEndedEventArgs.skipType
        )
    }
}

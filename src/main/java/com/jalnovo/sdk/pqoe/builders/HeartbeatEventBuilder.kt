/*
 * Turns the shared playback session state plus per-sample device and network readings into a
 * single heartbeat analytics event. The caller passes a sample type, the current PlaybackMetrics
 * and download deltas. createEvent first runs validateConditions and, only when it passes, copies
 * session context, track and bitrate details, and ad metadata into a HeartbeatEvent. The object
 * keeps no state between calls, so each event reflects whatever sessionState and playbackMetrics
 * hold at the moment of the call.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.heartbeat.HeartbeatEvent
import com.jalnovo.sdk.pqoe.models.HeartbeatSampleType
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics

internal object HeartbeatEventBuilder {

    /**
     * Returns null instead of an event when the sample should not be reported, so callers must
     * handle the nullable result. CPU, memory, network type and timestamp come straight from the
     * arguments rather than from sessionState. The two download arguments are reported exactly as
     * given, so any subtraction against a previous sample has to happen before the call.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackMetrics: PlaybackMetrics,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        heartbeatSampleType: HeartbeatSampleType,
        mediaBytesDownloadedDelta: Long,
        mediaDownloadTotalTimeDelta: Long
    ): HeartbeatEvent? {

        // Checks the sample type before building anything. A responsive sample with
        // heartbeatPlaybackDuration of 0, or one taken while isPaused is true, yields null. Any
        // other sample type always goes on to build an event.
        if (!validateConditions(heartbeatSampleType, sessionState)) {
            return null
        }

        // Most fields are copied from sessionState.context and sessionState. periodType is fixed
        // to PeriodType.deprecated, artificialDelayDuration is converted with toInt(), and
        // playbackDuration reuses heartbeatPlaybackDuration, the same value the responsive check
        // tested. The four ad fields read through adMetadata with safe calls, so they are all null
        // when no ad metadata is present.
        return HeartbeatEvent(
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
            qoe = sessionState.qoe,
            subscriptionId = sessionState.context.subscriptionId,
            videoPlayerName = sessionState.context.playerDetails.name,
            videoPlayerVersion = sessionState.context.playerDetails.version,
            viewingEnvironment = sessionState.context.viewingEnvironment,
            playbackIntent = sessionState.context.playbackIntent,
            adInsertionType = sessionState.adInsertionType,
            adPlayheadPosition = playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition,
            adPodData = playbackMetrics.playbackContext.adMetadata?.adPodData,
            adPodPlacement = playbackMetrics.playbackContext.adMetadata?.adPodPlacement,
            adSessionId = sessionState.adSessionId,
            adSlotData = playbackMetrics.playbackContext.adMetadata?.adSlotData,
            artificialDelay = sessionState.artificialDelay,
            artificialDelayDuration = sessionState.artificialDelayDuration.toInt(),
            audioBitrate = sessionState.audioBitrate,
            bufferSegmentDuration = playbackMetrics.bufferSegmentDuration,
            cdnName = sessionState.cdnName,
            clientGroupIds = sessionState.clientGroupIds,
            currentThroughput = playbackMetrics.currentThroughput,
            cpuPercentage = availableCpuPercentage,
            freeMemory = availableMemoryMb,
            hasSlugs = sessionState.hasSlugs,
            isLiveEdge = playbackMetrics.isLiveEdge,
            liveLatencyAmount = playbackMetrics.playbackContext.liveLatencyAmount,
            localMedia = sessionState.context.localMedia,
            loopCount = sessionState.loopCount,
            maxAllowedVideoBitrate = playbackMetrics.maxAllowedVideoBitrate,
            maxAttainedBitrate = sessionState.maxAttainedBitrate,
            mediaBytesDownloaded = mediaBytesDownloadedDelta,
            mediaDownloadTotalCount = playbackMetrics.mediaDownloadTotalCount,
            mediaDownloadTotalTime = mediaDownloadTotalTimeDelta,
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackDuration = sessionState.heartbeatPlaybackDuration,
            playbackMode = sessionState.playbackMode,
            playbackState = playbackMetrics.playbackState,
            playheadPosition = playbackMetrics.playbackContext.playheadPosition,
            playlistAudioChannels = sessionState.playlistAudioChannels,
            playlistAudioCodec = sessionState.playlistAudioCodec,
            playlistAudioLanguage = sessionState.playlistAudioLanguage,
            playlistAudioName = sessionState.playlistAudioName,
            playlistAudioTrackType = sessionState.playlistAudioTrackType,
            playlistSubtitleLanguage = sessionState.playlistSubtitleLanguage,
            playlistSubtitleName = sessionState.playlistSubtitleName,
            playlistTimedTextTrackType = sessionState.playlistTimedTextTrackType,
            preloaded = sessionState.context.preloaded,
            presentationType = sessionState.presentationType,
            sampleType = heartbeatSampleType,
            screenOrientation = sessionState.screenOrientation,
            seekableRangeEndProgramDateTime = playbackMetrics.seekableRangeEndProgramDateTime,
            segmentPosition = playbackMetrics.playbackContext.segmentPosition,
            serverGroupIds = sessionState.serverGroupIds,
            subscriptionType = sessionState.subscriptionType,
            subtitleVisibility = sessionState.subtitleVisibility,
            totalVst = sessionState.totalVst,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
            videoStartTimestamp = sessionState.videoStartTimestamp
        )
    }

    /**
     * Validates the conditions needed for sending a heartbeat.
     * @param sessionState the current state of the session.
     * @return true if the conditions for sending the heartbeat are met.
     */
    fun validateConditions(heartbeatSampleType: HeartbeatSampleType, sessionState: PqoeSessionState): Boolean {
        // Only the responsive type has a condition: it needs some accumulated playback time and a
        // session that is not paused. A responsive heartbeat is therefore skipped during pauses or
        // before any playback duration has been counted. Every other HeartbeatSampleType passes
        // unconditionally.
        return when (heartbeatSampleType) {
            HeartbeatSampleType.responsive -> sessionState.heartbeatPlaybackDuration > 0 && !sessionState.isPaused
            else -> true
        }
    }
}

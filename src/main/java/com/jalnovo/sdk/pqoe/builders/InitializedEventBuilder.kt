/*
 * Builds the startup event that marks the player as initialized, combining session state with
 * timing and device readings supplied by the caller. createEvent has no gate and always returns an
 * InitializedEvent, with startupActivity fixed to initialized and periodType fixed to deprecated.
 * Player setup timing and the selected video variant come from InitializedEventArgs. All other
 * values are read from the session state at the time of the call.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.InitializedEvent
import com.jalnovo.sdk.pqoe.models.InitializedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.StartupActivity

internal object InitializedEventBuilder {

    /**
     * CPU percentage, free memory, network type and the monotonic timestamp come from the
     * parameters, not from sessionState, so the caller decides when they are sampled. Nothing here
     * is checked or rejected; the event is built from whatever values arrive.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        initializedEventArgs: InitializedEventArgs
    ): InitializedEvent {

        // playheadPosition uses sessionState.startupPosition rather than a live playhead, since no
        // PlaybackMetrics is passed here. The two playlistVideo fields fall back to an empty
        // string when variant is null and also when the variant's codec or range is null, so they
        // are never null in the event. For example, a null variant gives playlistVideoCodec "" and
        // playlistVideoRange "". initializePlayerDuration and initializePlayerStartTime are copied
        // from the args unchanged.
        return InitializedEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            cdnName = sessionState.cdnName,
            cdnVendor = sessionState.cdnVendor,
            cdnWithOrigin = sessionState.cdnWithOrigin,
            clientGroupIds = sessionState.clientGroupIds,
            cpuPercentage = availableCpuPercentage,
            freeMemory = availableMemoryMb,
            hasSlugs = sessionState.hasSlugs,
            localMedia = sessionState.context.localMedia,
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            periodType = PeriodType.deprecated,
            playbackConfigVersions = sessionState.context.playbackConfigVersions,
            serverGroupIds = sessionState.serverGroupIds,
            startupActivity = StartupActivity.initialized,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate,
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
            preloaded = sessionState.context.preloaded,
            initializePlayerDuration = initializedEventArgs.initializePlayerDuration,
            initializePlayerStartTime = initializedEventArgs.initializePlayerStartTime,
            playheadPosition = sessionState.startupPosition,
            playlistAudioChannels = sessionState.playlistAudioChannels,
            playlistAudioCodec = sessionState.playlistAudioCodec,
            playlistAudioLanguage = sessionState.playlistAudioLanguage,
            playlistAudioName = sessionState.playlistAudioName,
            playlistAudioTrackType = sessionState.playlistAudioTrackType,
            playlistSubtitleLanguage = sessionState.playlistSubtitleLanguage,
            playlistSubtitleName = sessionState.playlistSubtitleName,
            playlistTimedTextTrackType = sessionState.playlistTimedTextTrackType,
            playlistVideoCodec = initializedEventArgs.variant?.videoCodec ?: "",
            playlistVideoRange = initializedEventArgs.variant?.videoRange ?: "",
            streamUrl = sessionState.streamUrl,
            subtitleVisibility = sessionState.subtitleVisibility
        )
    }
}

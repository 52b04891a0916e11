package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.RequestedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.StartupActivity

/**
 * Builds the startup event for a playback request. It is the only builder here that also carries
 * the CDN vendor and origin, the device CPU and memory figures, the media pre-buffer flag and the
 * video start timestamp. The CPU percentage and memory in megabytes are passed through unchecked.
 * The playback config versions come from the session context, as in the other builders.
 * Ad and playhead fields are absent, as is any bitrate ceiling. Period type is always the
 * deprecated constant and the activity is always requested. Note that this method takes the
 * timestamp before the network type, which is the reverse of the other builders, so positional
 * calls must follow this order.
 */
object RequestedEventBuilder {
    /**
     * Creates a new [RequestedEvent] from the [PqoeSessionState] with [sessionState] and the monotonic timestamp
     * with [monotonicTimestamp] and returns the created event.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        availableCpuPercentage: Int,
        availableMemoryMb: Int
    ): RequestedEvent = RequestedEvent(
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
        startupActivity = StartupActivity.requested,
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
        mediaPreBuffer = sessionState.context.mediaPreBuffer,
        requestedStartTime = sessionState.videoStartTimestamp
    )
}

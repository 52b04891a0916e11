/*
 * Turns the playback session's shared state, plus values measured around a DRM license request,
 * into a DrmKeyFetchedEvent. The single createEvent method reads identifiers, CDN, bitrate and
 * player details from sessionState and its context. It takes device load, timing, network type and
 * license fields from its own arguments. The object holds no state of its own and writes nothing
 * back to sessionState, so the event reflects the session only as it stands at the moment of the
 * call.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.DrmKeyFetchedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.ServerRequest
import com.jalnovo.sdk.pqoe.models.StartupActivity

/**
 * Builder for DrmKeyFetchedEvent.
 * Builds the event with all session state and DRM parameters.
 */
object DrmKeyFetchedEventBuilder {
    /**
     * Every per-request value comes from the caller. availableCpuPercentage goes into
     * cpuPercentage and availableMemoryMb into freeMemory, with no scaling or range check, and
     * monotonicTimestamp is passed through as an Int. drmKeyId may be null and is copied as given.
     * fetchLicenseStartTime is a Long while fetchLicenseDuration is an Int, so the caller works
     * out the duration before calling. For example, a start of 1000 and a finish of 1250 on the
     * same clock are passed as 1000 and 250. playheadPosition and serverRequest also come from the
     * caller, not from sessionState.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        drmKeyId: String?,
        fetchLicenseDuration: Int,
        fetchLicenseStartTime: Long,
        playheadPosition: Long,
        serverRequest: ServerRequest
    ): DrmKeyFetchedEvent {
        // periodType is always PeriodType.deprecated and activity is always
        // StartupActivity.drmKeyFetched here, whatever the session holds.
        return DrmKeyFetchedEvent(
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
            startupActivity = StartupActivity.drmKeyFetched,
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
            drmKeyId = drmKeyId,
            fetchLicenseDuration = fetchLicenseDuration,
            fetchLicenseStartTime = fetchLicenseStartTime,
            playheadPosition = playheadPosition,
            serverRequest = serverRequest
        )
    }
}

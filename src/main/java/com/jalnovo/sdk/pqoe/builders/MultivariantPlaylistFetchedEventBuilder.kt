/*
 * Builds the startup event for a completed multivariant playlist fetch, with startupActivity fixed
 * to masterFetched. It combines three sources: session-state fields such as CDN names, client and
 * server group ids and bitrates, the session context, and fetch details from the arguments (the
 * server request, fetch start time, fetch duration, live type and playhead). The caller supplies
 * device readings for CPU and free memory along with the timestamp and network type. The
 * application protocol is not passed in; it is derived from the server request's host.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.MultivariantPlaylistFetchedEvent
import com.jalnovo.sdk.pqoe.models.ApplicationProtocol
import com.jalnovo.sdk.pqoe.models.MultivariantPlaylistFetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.StartupActivity

/**
 * A stateless singleton; every call builds a fresh event and keeps nothing between calls.
 */
internal object MultivariantPlaylistFetchedEventBuilder {

    /**
     * availableCpuPercentage, availableMemoryMb and monotonicTimestamp are all Int and sit in that
     * order, so a positional call that swaps them still compiles. Named arguments at call sites
     * keep them apart. The CPU and memory values go into cpuPercentage and freeMemory without
     * range checks, so the caller owns their units and bounds.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        multivariantPlaylistFetchedEventArgs: MultivariantPlaylistFetchedEventArgs,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        ): MultivariantPlaylistFetchedEvent {

        // The protocol comes from a case-sensitive startsWith("https") on serverRequest.host. A
        // host string beginning "https" yields https, and any other string, including one
        // beginning "HTTPS", yields http. periodType is always PeriodType.deprecated.
        var playbackEvent = MultivariantPlaylistFetchedEvent(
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
            startupActivity = StartupActivity.masterFetched,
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
            applicationProtocol = if (multivariantPlaylistFetchedEventArgs.serverRequest.host.startsWith("https")) ApplicationProtocol.https else ApplicationProtocol.http,
            multivariantFetchedDuration = multivariantPlaylistFetchedEventArgs.multivariantFetchedDuration,
            multivariantFetchedStartTime = multivariantPlaylistFetchedEventArgs.multivariantFetchedStartTime,
            playbackIntent = sessionState.context.playbackIntent,
            preloaded = sessionState.context.preloaded,
            playlistLiveType = multivariantPlaylistFetchedEventArgs.playlistLiveType,
            playheadPosition = multivariantPlaylistFetchedEventArgs.playheadPosition,
            serverRequest =  multivariantPlaylistFetchedEventArgs.serverRequest
        )

        // The event is returned exactly as constructed above, with no further changes.
        return playbackEvent

    }

}

/*
 * Assembles a FetchedEvent from three sources: the shared PqoeSessionState, device and network
 * readings passed to createEvent, and a FetchedEventArgs bundle holding the fetch results. Session
 * identity, CDN, bitrate and player fields come from sessionState and its context. Playlist
 * timing, playback URL, stream variants, media fetch error, ad-server response codes and ad totals
 * come from fetchedEventArgs. The object keeps no state and only reads its inputs, so callers must
 * finish updating sessionState before calling if the event is to reflect those updates.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.FetchedEvent
import com.jalnovo.sdk.pqoe.models.FetchedEventArgs
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.StartupActivity

/**
 * Builder for FetchedEvent.
 * Builds the event with all session state and fetched data.
 */
object FetchedEventBuilder {
    /**
     * Arguments are copied without validation: availableCpuPercentage goes to cpuPercentage and
     * availableMemoryMb to freeMemory unchanged, and monotonicTimestamp and networkType pass
     * straight through. Every fetchedEventArgs value is copied as is with no default substituted,
     * so whether a field may be null depends only on its declared type. Unlike
     * DrmKeyFetchedEventBuilder, there is no playhead argument, and the event is built without a
     * playheadPosition.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        fetchedEventArgs: FetchedEventArgs
    ): FetchedEvent {
        // Ad identity is split between sources: adInsertionType and adSessionId are read from
        // sessionState, while createAdSessionResponseCode, getPodsResponseCode, totalAdLength,
        // totalPodCount and totalSlotCount come from fetchedEventArgs. subscriptionType and
        // serverRequest are also taken from fetchedEventArgs rather than the session. periodType
        // is fixed at PeriodType.deprecated and startupActivity at StartupActivity.fetched
        // whatever the inputs hold.
        return FetchedEvent(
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
            startupActivity = StartupActivity.fetched,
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
            adInsertionType = sessionState.adInsertionType,
            adSessionId = sessionState.adSessionId,
            attributes = fetchedEventArgs.attributes,
            createAdSessionResponseCode = fetchedEventArgs.createAdSessionResponseCode,
            getPodsResponseCode = fetchedEventArgs.getPodsResponseCode,
            mediaFetchError = fetchedEventArgs.mediaFetchError,
            playlistFetchedDuration = fetchedEventArgs.playlistFetchedDuration,
            playlistFetchedStartTime = fetchedEventArgs.playlistFetchedStartTime,
            playbackScenario = fetchedEventArgs.playbackScenario,
            playbackUrl = fetchedEventArgs.playbackUrl,
            serverRequest = fetchedEventArgs.serverRequest,
            streamVariants = fetchedEventArgs.streamVariants,
            subscriptionType = fetchedEventArgs.subscriptionType,
            totalAdLength = fetchedEventArgs.totalAdLength,
            totalPodCount = fetchedEventArgs.totalPodCount,
            totalSlotCount = fetchedEventArgs.totalSlotCount,
            playbackIntent = sessionState.context.playbackIntent,
            preloaded = sessionState.context.preloaded
        )
    }
}

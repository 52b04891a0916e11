/*
 * Assembles one StartupVariantFetchedEvent from three sources: session-wide values on
 * PqoeSessionState and its context, the details of a single variant playlist fetch carried in
 * VariantPlaylistFetchedEventArgs, and device and timing readings passed in by the caller. The
 * builder is a stateless object with a single method. No field is checked or transformed on the
 * way through, so nullable session values stay nullable in the event.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.StartupVariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.ExperimentsDetails
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.Partner
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackConfigVersion
import com.jalnovo.sdk.pqoe.models.PlaybackIntent
import com.jalnovo.sdk.pqoe.models.ProductType
import com.jalnovo.sdk.pqoe.models.StartupActivity
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

/**
 * Holds no fields, so one shared instance serves every caller.
 */
object StartupVariantFetchedEventBuilder {

    /**
     * CPU and memory availability arrive as already-measured numbers rather than being sampled
     * here. The monotonicTimestamp and networkType values likewise come from the caller, not from
     * the session.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        variantPlaylistFetchedEventArgs: VariantPlaylistFetchedEventArgs
    ): StartupVariantFetchedEvent {

        // Fields come from two places. Some come from PqoeSessionState itself, such as CDN names,
        // group ids, bitrates and the media fetch outcome. Others come from its context, such as
        // title, ids, partner and experiments. If a value moves between the two, it must be
        // re-pointed here.
        val actionInfoBlock: String? = sessionState.context.actionInfoBlock
        val cdnName: String? = sessionState.cdnName
        val cdnVendor: String? = sessionState.cdnVendor
        val cdnWithOrigin: String? = sessionState.cdnWithOrigin
        val clientGroupIds: String? = sessionState.clientGroupIds
        val hasSlugs: Boolean = sessionState.hasSlugs
        val localMedia: Boolean = sessionState.context.localMedia
        val mediaFetchSucceeded: Boolean = sessionState.mediaFetchSucceeded
        val mediaTitle: String = sessionState.context.mediaTitle
        // This is a constant rather than a value read from the session, so every event built here
        // reports PeriodType.deprecated.
        val periodType: PeriodType = PeriodType.deprecated
        val playbackConfigVersions: List<PlaybackConfigVersion> =
            sessionState.context.playbackConfigVersions
        val serverGroupIds: String? = sessionState.serverGroupIds
        // Fixed to variantFetched, which names the startup step this event records.
        val startupActivity: StartupActivity = StartupActivity.variantFetched
        val videoAverageBitrate: Long = sessionState.videoAverageBitrate
        val videoBitrate: Long = sessionState.videoBitrate

        val activitySessionId: String? = sessionState.context.activitySessionId
        val contentKeys: Map<String, String> = sessionState.context.contentKeys
        val cpSessionId: String = sessionState.context.cpSessionId
        val cpVideoIndex: Int = sessionState.context.cpVideoIndex
        val experimentKeys: List<String> = sessionState.context.experimentKeys
        val experiments: List<ExperimentsDetails> = sessionState.context.experiments
        val interactionId: String? = sessionState.context.interactionId
        val pageViewId: String = sessionState.context.pageViewId
        val partner: Partner = sessionState.context.partner
        val playbackSessionId: String = sessionState.context.playbackSessionId
        val productType: ProductType = sessionState.context.productType

        val programBoundaryInfoBlock: String? =
            sessionState.programBoundaryInfoBlock
        // The qoe map is passed through unchanged. If the event is serialized through
        // FlatMapJsonAdapter, its entries are lifted into the top-level JSON object.
        val qoe: Map<String, Any>? = sessionState.qoe
        val subscriptionId: String = sessionState.context.subscriptionId
        val viewingEnvironment: String? = sessionState.context.viewingEnvironment

        // Per-fetch values come from the args object. playheadPosition is the only one taken from
        // its nested playbackContext.
        val mediaSegmentType = variantPlaylistFetchedEventArgs.mediaSegmentType
        val playheadPosition = variantPlaylistFetchedEventArgs.playbackContext.playheadPosition
        val playlistChannels = variantPlaylistFetchedEventArgs.playlistChannels
        val playlistFrameRate = variantPlaylistFetchedEventArgs.playlistFrameRate
        val playlistLanguage = variantPlaylistFetchedEventArgs.playlistLanguage
        val playlistName = variantPlaylistFetchedEventArgs.playlistName
        val playlistResolution = variantPlaylistFetchedEventArgs.playlistResolution
        val serverRequest = variantPlaylistFetchedEventArgs.serverRequest
        val variantFetchedDuration = variantPlaylistFetchedEventArgs.variantFetchedDuration
        val variantFetchedStartTime = variantPlaylistFetchedEventArgs.variantFetchedStartTime


        val playbackIntent: PlaybackIntent = sessionState.context.playbackIntent
        val preloaded: Boolean = sessionState.context.preloaded

        // Arguments are named, so their order does not matter. cpuPercentage and freeMemory take
        // the availableCpuPercentage and availableMemoryMb parameters. The player name and version
        // are read straight from context.playerDetails rather than through locals.
        return StartupVariantFetchedEvent(
            actionInfoBlock = actionInfoBlock,
            cdnName = cdnName,
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,
            clientGroupIds = clientGroupIds,
            cpuPercentage = availableCpuPercentage,
            freeMemory = availableMemoryMb,
            hasSlugs = hasSlugs,
            localMedia = localMedia,
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle,
            periodType = periodType,
            playbackConfigVersions = playbackConfigVersions,
            serverGroupIds = serverGroupIds,
            startupActivity = startupActivity,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate,
            activitySessionId = activitySessionId,
            contentKeys = contentKeys,
            cpSessionId = cpSessionId,
            cpVideoIndex = cpVideoIndex,
            experimentKeys = experimentKeys,
            experiments = experiments,
            interactionId = interactionId,
            monotonicTimestamp = monotonicTimestamp,
            networkType = networkType,
            pageViewId = pageViewId,
            partner = partner,
            playbackSessionId = playbackSessionId,
            productType = productType,
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId,
            videoPlayerName = sessionState.context.playerDetails.name,
            videoPlayerVersion = sessionState.context.playerDetails.version,
            viewingEnvironment = viewingEnvironment,
            playbackIntent = playbackIntent,
            preloaded = preloaded,
            mediaSegmentType = mediaSegmentType,
            playheadPosition = playheadPosition,
            playlistChannels = playlistChannels,
            playlistFrameRate = playlistFrameRate,
            playlistLanguage = playlistLanguage,
            playlistName = playlistName,
            playlistResolution = playlistResolution,
            serverRequest = serverRequest,
            variantFetchedDuration = variantFetchedDuration,
            variantFetchedStartTime = variantFetchedStartTime,
        )
    }
}

/*
 * Builds a single ReadyEvent, a startup event, from the session state, a ReadyEventArgs object and
 * caller-supplied values for available CPU percentage and memory. Session-wide identifiers, CDN
 * names, bitrates and totalVst come from the session. Buffer segment duration, ready player times
 * and playhead come from the args. Unlike the playback builders it sends no ad fields, stream URL
 * or audio bitrate, and it sets startupActivity instead of a playback activity.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.startup.ReadyEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.ReadyEventArgs
import com.jalnovo.sdk.pqoe.models.StartupActivity

object ReadyEventBuilder {

    /**
     * availableCpuPercentage, availableMemoryMb and monotonicTimestamp are all Int, so the
     * compiler cannot catch two of them swapped at a positional call site. Here networkType and
     * monotonicTimestamp come last, unlike the other builders. CPU and memory are forwarded
     * unchanged as cpuPercentage and freeMemory.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        readyEventArgs: ReadyEventArgs,
        availableCpuPercentage: Int,
        availableMemoryMb: Int,
        networkType: NetworkType,
        monotonicTimestamp: Int
    ): ReadyEvent {

        // Base Event Fields
        val actionInfoBlock = sessionState.context.actionInfoBlock
        val activitySessionId = sessionState.context.activitySessionId
        val contentKeys = sessionState.context.contentKeys
        val cpSessionId = sessionState.context.cpSessionId
        val cpVideoIndex = sessionState.context.cpVideoIndex
        val experimentKeys = sessionState.context.experimentKeys
        val experiments = sessionState.context.experiments
        val interactionId = sessionState.context.interactionId
        val pageViewId = sessionState.context.pageViewId
        val partner = sessionState.context.partner
        val playbackSessionId = sessionState.context.playbackSessionId
        val productType = sessionState.context.productType
        // programBoundaryInfoBlock and qoe are read from sessionState directly, not from its
        // context like the fields around them.
        val programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock
        val qoe = sessionState.qoe
        val subscriptionId = sessionState.context.subscriptionId
        val viewingEnvironment = sessionState.context.viewingEnvironment

        val cdnName = sessionState.cdnName
        val clientGroupIds = sessionState.clientGroupIds
        val hasSlugs = sessionState.hasSlugs
        val localMedia = sessionState.context.localMedia
        val mediaFetchSucceeded = sessionState.mediaFetchSucceeded
        val mediaTitle = sessionState.context.mediaTitle
        val serverGroupIds = sessionState.serverGroupIds
        val videoAverageBitrate = sessionState.videoAverageBitrate
        val videoBitrate = sessionState.videoBitrate
        val cdnVendor = sessionState.cdnVendor
        val cdnWithOrigin = sessionState.cdnWithOrigin

        // periodType is always PeriodType.deprecated. Of the builders here, only this one sends
        // playbackConfigVersions.
        val periodType = PeriodType.deprecated
        val playbackConfigVersions = sessionState.context.playbackConfigVersions
        val playbackActivity = StartupActivity.ready

        // Ready Event Fields
        val bufferSegmentDuration = readyEventArgs.bufferSegmentDuration  ?: 0L
        // bufferSegmentDuration above falls back to 0L when the args leave it null, so the event
        // never receives null there. The other args fields are passed as given.
        val readyPlayerDuration = readyEventArgs.readyPlayerDuration
        val readyPlayerStartTime = readyEventArgs.readyPlayerStartTime
        // totalVst is the one Ready Event field taken from the session rather than from
        // readyEventArgs.
        val totalVst = sessionState.totalVst
        val playheadPosition = readyEventArgs.playheadPosition

        val playbackIntent= sessionState.context.playbackIntent

        // Available Preloaded State
        val preloaded = sessionState.context.preloaded

        // The startup activity is passed as startupActivity even though the local is named
        // playbackActivity. The trailing comma after preloaded lets fields be appended without
        // editing that line.
        return ReadyEvent(
            /* Base Event Fields */
            actionInfoBlock = actionInfoBlock,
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

            /* Program Boundary Event Fields */
            programBoundaryInfoBlock = programBoundaryInfoBlock,
            qoe = qoe,
            subscriptionId = subscriptionId,

            /* Playback Base Event Fields */
            videoPlayerName = sessionState.context.playerDetails.name,
            videoPlayerVersion = sessionState.context.playerDetails.version,
            viewingEnvironment= viewingEnvironment,

            /* Playback Encapsulated Interface */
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

            startupActivity = playbackActivity,

            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate,

            /* Ready Event Fields */
            bufferSegmentDuration = bufferSegmentDuration,
            playheadPosition = playheadPosition,
            readyPlayerDuration = readyPlayerDuration,
            readyPlayerStartTime = readyPlayerStartTime,
            totalVst = totalVst,

            playbackIntent= playbackIntent,

            /* Available Preloaded State */
            preloaded = preloaded,

          )
    }
}

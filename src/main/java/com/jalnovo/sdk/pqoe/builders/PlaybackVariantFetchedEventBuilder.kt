/*
 * Builds a single PlaybackVariantFetchedEvent from the session state and a
 * VariantPlaylistFetchedEventArgs. Session-wide identifiers, bitrates and CDN names come from the
 * session and its context. Ad metadata, playhead, segment and latency values come from the args,
 * along with the segment type and server request. The object keeps no state, so each call reads
 * the session afresh and returns a new event. Unlike the reattempt builder it sends no CDN failure
 * trail or fallback values, only cdnVendor and cdnWithOrigin.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.PlaybackVariantFetchedEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.VariantPlaylistFetchedEventArgs

object PlaybackVariantFetchedEventBuilder {

    /**
     * sessionState is read field by field at call time, so the caller must update it first for the
     * event to include those changes. The first three parameters follow the reattempt builder's
     * order, and the fourth is the event-specific argument object.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        variantPlaylistFetchedEventArgs: VariantPlaylistFetchedEventArgs
    ): PlaybackVariantFetchedEvent {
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
        // programBoundaryInfoBlock and qoe come straight from sessionState, while the surrounding
        // fields come from sessionState.context. Moving a line between the two groups changes
        // which object is read.
        val programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock
        val playbackIntent = sessionState.context.playbackIntent
        val qoe = sessionState.qoe
        val subscriptionId = sessionState.context.subscriptionId
        val viewingEnvironment = sessionState.context.viewingEnvironment
        val adInsertionType = sessionState.adInsertionType
        // Each ad field is read through adMetadata?., so with no ad metadata in the args all four
        // arrive in the event as null. adInsertionType and adSessionId are still filled from the
        // session.
        val adPlayheadPosition = variantPlaylistFetchedEventArgs.playbackContext.adMetadata?.adPlayheadPosition
        val adPodData = variantPlaylistFetchedEventArgs.playbackContext.adMetadata?.adPodData
        val adPodPlacement = variantPlaylistFetchedEventArgs.playbackContext.adMetadata?.adPodPlacement
        val adSessionId = sessionState.adSessionId
        val adSlotData = variantPlaylistFetchedEventArgs.playbackContext.adMetadata?.adSlotData
        val audioBitrate = sessionState.audioBitrate
        val cdnName = sessionState.cdnName
        val clientGroupIds = sessionState.clientGroupIds
        val hasSlugs = sessionState.hasSlugs
        // Live latency, playhead and segment position also come from the args' playbackContext
        // rather than from anything held in sessionState.
        val liveLatencyAmount = variantPlaylistFetchedEventArgs.playbackContext.liveLatencyAmount
        val localMedia = sessionState.context.localMedia
        val maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate
        // toInt() converts the session's maxAttainedBitrate for the event. A floating-point value
        // loses its fraction, so 3200.9 becomes 3200.
        val maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt()
        val mediaFetchSucceeded = sessionState.mediaFetchSucceeded
        val mediaTitle = sessionState.context.mediaTitle
        // Both periodType and playbackActivity are constants. Every event from this builder has
        // PeriodType.deprecated and PlaybackActivity.variantFetched.
        val periodType = PeriodType.deprecated
        val playbackActivity = PlaybackActivity.variantFetched
        val playheadPosition = variantPlaylistFetchedEventArgs.playbackContext.playheadPosition
        val presentationType = sessionState.presentationType
        val streamUrl = sessionState.streamUrl
        val serverGroupIds = sessionState.serverGroupIds
        val segmentPosition = variantPlaylistFetchedEventArgs.playbackContext.segmentPosition
        val subscriptionType = sessionState.subscriptionType
        val videoAverageBitrate = sessionState.videoAverageBitrate
        val videoBitrate = sessionState.videoBitrate
        // Only the vendor and origin CDN values go under the CDN block below; cdnName travels with
        // the other playback fields.
        val cdnVendor = sessionState.cdnVendor
        val cdnWithOrigin = sessionState.cdnWithOrigin
        // mediaSegmentType and serverRequest are the only values taken from the args outside its
        // playbackContext. They fill the event-specific block at the end of the call.
        val mediaSegmentType = variantPlaylistFetchedEventArgs.mediaSegmentType
        val serverRequest = variantPlaylistFetchedEventArgs.serverRequest
        val preloaded = sessionState.context.preloaded
        // Named arguments tie each value to its field regardless of position. The trailing comma
        // after serverRequest lets new fields be appended without touching that line.
        return PlaybackVariantFetchedEvent(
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
            playbackIntent= playbackIntent,
            qoe = qoe,
            subscriptionId = subscriptionId,

            /* Playback Base Event Fields */
            videoPlayerName = sessionState.context.playerDetails.name,
            videoPlayerVersion = sessionState.context.playerDetails.version,
            viewingEnvironment= viewingEnvironment,

            /* Playback Encapsulated Interface */
            adInsertionType = adInsertionType,
            adPlayheadPosition = adPlayheadPosition,
            adPodData = adPodData,
            adPodPlacement = adPodPlacement,
            adSessionId = adSessionId,
            adSlotData = adSlotData,
            audioBitrate = audioBitrate,
            cdnName = cdnName,
            clientGroupIds = clientGroupIds,
            hasSlugs = hasSlugs,
            liveLatencyAmount = liveLatencyAmount,
            localMedia = localMedia,
            maxAllowedVideoBitrate = maxAllowedVideoBitrate,
            maxAttainedBitrate = maxAttainedBitrate,
            mediaFetchSucceeded = mediaFetchSucceeded,
            mediaTitle = mediaTitle,
            periodType = periodType,
            playbackActivity = playbackActivity,
            playheadPosition = playheadPosition,
            presentationType = presentationType,
            streamUrl = streamUrl,
            serverGroupIds = serverGroupIds,
            segmentPosition = segmentPosition,
            subscriptionType = subscriptionType,
            videoAverageBitrate = videoAverageBitrate,
            videoBitrate = videoBitrate,

            /* Available Preloaded State */
            preloaded = preloaded,

            /* CDN Variant Fetch  State */
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,

            /* Playback Variant Fetched Event Fields */
            mediaSegmentType = mediaSegmentType,
            serverRequest = serverRequest,
        )
    }
}

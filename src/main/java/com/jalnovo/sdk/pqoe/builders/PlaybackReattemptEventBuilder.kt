/*
 * Builds a single PlaybackReattemptEvent and passes every value to the event's constructor by
 * name. Identifiers, ad, bitrate, CDN and preload values come from the session state and its
 * context. Position values come from the supplied PlaybackMetrics, and two values are fixed
 * constants. The object keeps no state, so each call depends only on its arguments. Of the
 * builders here, only this one also sends the CDN failure trail, fallback count and fallback flag.
 */
package com.jalnovo.sdk.pqoe.builders

import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.playback.PlaybackReattemptEvent
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.PlaybackActivity
import com.jalnovo.sdk.pqoe.models.PlaybackMetrics

object PlaybackReattemptEventBuilder {

    /**
     * Every session-derived value is read at the moment of the call. Any update to sessionState
     * that should appear in the event, such as a new CDN fallback, must be made before this is
     * invoked. monotonicTimestamp and networkType are passed through unchanged.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        networkType: NetworkType,
        monotonicTimestamp: Int,
        playbackMetrics: PlaybackMetrics
    ): PlaybackReattemptEvent {
        // Identity and experiment fields come from sessionState.context. programBoundaryInfoBlock
        // and qoe further down come from sessionState itself, so keep each field's source when
        // adding or moving lines.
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
        val programBoundaryInfoBlock = sessionState.programBoundaryInfoBlock
        val playbackIntent = sessionState.context.playbackIntent
        val qoe = sessionState.qoe
        val subscriptionId = sessionState.context.subscriptionId

        val viewingEnvironment = sessionState.context.viewingEnvironment
        val cdnName = sessionState.cdnName
        val cdnVendor = sessionState.cdnVendor
        val cdnWithOrigin = sessionState.cdnWithOrigin
        val clientGroupIds = sessionState.clientGroupIds
        val hasSlugs = sessionState.hasSlugs
        val localMedia = sessionState.context.localMedia
        val mediaFetchSucceeded = sessionState.mediaFetchSucceeded
        val mediaTitle = sessionState.context.mediaTitle
        // periodType is always PeriodType.deprecated, whatever the session holds.
        val periodType = PeriodType.deprecated
        val serverGroupIds = sessionState.serverGroupIds

        val videoAverageBitrate = sessionState.videoAverageBitrate
        val videoBitrate = sessionState.videoBitrate
        val adInsertionType = sessionState.adInsertionType
        // The four ad fields use safe calls on adMetadata. When playbackMetrics carries no ad
        // metadata, adPlayheadPosition, adPodData, adPodPlacement and adSlotData all reach the
        // event as null. adInsertionType and adSessionId are still filled from the session.
        val adPlayheadPosition = playbackMetrics.playbackContext.adMetadata?.adPlayheadPosition
        var adPodData = playbackMetrics.playbackContext.adMetadata?.adPodData
        var adPodPlacement = playbackMetrics.playbackContext.adMetadata?.adPodPlacement
        val adSessionId = sessionState.adSessionId
        var adSlotData = playbackMetrics.playbackContext.adMetadata?.adSlotData

        val audioBitrate = sessionState.audioBitrate
        val liveLatencyAmount = playbackMetrics.playbackContext.liveLatencyAmount
        val maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate
        // toInt() narrows the session's maxAttainedBitrate for the event. If the stored value is
        // floating-point the fraction is dropped, so 4800.7 is sent as 4800.
        val maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt()
        // This constant activity tag is what marks the event as a reattempt rather than another
        // playback event built from the same session data.
        val playbackActivity = PlaybackActivity.reattempt
        // Playhead, segment position and live latency come from the per-call playbackMetrics
        // context, not from sessionState.
        val playheadPosition = playbackMetrics.playbackContext.playheadPosition
        val presentationType = sessionState.presentationType

        val streamUrl = sessionState.streamUrl
        val segmentPosition = playbackMetrics.playbackContext.segmentPosition
        val subscriptionType = sessionState.subscriptionType
        // These trail and fallback values are forwarded as a group at the end of the constructor
        // call, together with cdnVendor and cdnWithOrigin read earlier.
        val cdnFailedTrail = sessionState.cdnFailedTrail
        val cdnFallbackCount = sessionState.cdnFallbackCount
        val cdnRequestedTrail = sessionState.cdnRequestedTrail
        val cdnFallback = sessionState.isCdnFallback
        val preloaded = sessionState.context.preloaded

        // Because every argument is named, the order inside the call is free, and a misspelled
        // name fails at compile time rather than shifting a value into the wrong field.
        return PlaybackReattemptEvent(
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

            /* CDN Trail/Fallback  State */
            cdnFailedTrail = cdnFailedTrail,
            cdnFallbackCount = cdnFallbackCount,
            cdnRequestedTrail = cdnRequestedTrail,
            cdnVendor = cdnVendor,
            cdnWithOrigin = cdnWithOrigin,
            isCdnFallback = cdnFallback

        )
    }
}

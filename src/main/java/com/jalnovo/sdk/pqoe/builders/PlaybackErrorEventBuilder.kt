/*
 * Builds a player error event from three sources: the session state, a playback context passed in
 * by the caller, and the caller's error details. The caller decides whether the error is fatal,
 * along with its level, its source and an optional underlying SDK reason. applicationContext is
 * always player. Playhead, segment position and live latency come from the supplied context rather
 * than from the session. Bitrates, CDN name and group ids come from the session state. The builder
 * itself keeps no state between calls.
 */
package com.jalnovo.sdk.pqoe.builders

import androidx.sqlite.db.framework.f
import com.jalnovo.sdk.pqoe.PqoeSessionState
import com.jalnovo.sdk.pqoe.events.error.PlaybackErrorEvent
import com.jalnovo.sdk.pqoe.models.ApplicationContext
import com.jalnovo.sdk.pqoe.models.CommonPlaybackContext
import com.jalnovo.sdk.pqoe.models.ErrorLevel
import com.jalnovo.sdk.pqoe.models.ErrorReason
import com.jalnovo.sdk.pqoe.models.ErrorSource
import com.jalnovo.sdk.pqoe.models.NetworkType
import com.jalnovo.sdk.pqoe.models.PeriodType
import com.jalnovo.sdk.pqoe.models.QoePlaybackError

/**
 * A stateless singleton, so building an error event has no effect on later events built here.
 */
internal object PlaybackErrorEventBuilder {

    /**
     * errorName, errorDetail and errorReason may be null, while isFatal, errorLevel and source are
     * always required. errorDetail is copied into errorMessage as is, so a null detail yields a
     * null message. The playbackContext is read only for playhead, segment position and live
     * latency.
     */
    fun createEvent(
        sessionState: PqoeSessionState,
        playbackContext: CommonPlaybackContext,
        monotonicTimestamp: Int,
        networkType: NetworkType,
        errorName: QoePlaybackError?,
        errorDetail: String?,
        isFatal: Boolean,
        errorLevel: ErrorLevel,
        errorReason: ErrorReason?,
        source: ErrorSource
    ): PlaybackErrorEvent {
        // A null errorName becomes QoePlaybackError.unknown, so every event carries an error name,
        // while a null errorReason stays null in underlyingSdkError. maxAllowedVideoBitrate is
        // read from the session state here, not from the playback context. maxAttainedBitrate is
        // narrowed to Int with toInt().
        return PlaybackErrorEvent(
            actionInfoBlock = sessionState.context.actionInfoBlock,
            adInsertionType = sessionState.adInsertionType,
            applicationContext = ApplicationContext.player,
            clientGroupIds = sessionState.clientGroupIds,
            dictionaryVersion = sessionState.context.dictionaryVersion,
            errorId = f.a("toString(...)"),
            errorLevel = errorLevel,
            errorMessage = errorDetail,
            errorName = (errorName ?: QoePlaybackError.unknown),
            hasSlugs = sessionState.hasSlugs,
            isFatal = isFatal,
            localMedia = sessionState.context.localMedia,
            maxAttainedBitrate = sessionState.maxAttainedBitrate.toInt(),
            mediaFetchSucceeded = sessionState.mediaFetchSucceeded,
            mediaTitle = sessionState.context.mediaTitle,
            presentationType = sessionState.presentationType,
            serverGroupIds = sessionState.serverGroupIds,
            source = source,
            subscriptionType = sessionState.subscriptionType,
            underlyingSdkError = errorReason,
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
            audioBitrate = sessionState.audioBitrate,
            cdnName = sessionState.cdnName,
            liveLatencyAmount = playbackContext.liveLatencyAmount,
            maxAllowedVideoBitrate = sessionState.maxAllowedVideoBitrate,
            periodType = PeriodType.deprecated,
            playheadPosition = playbackContext.playheadPosition,
            segmentPosition = playbackContext.segmentPosition,
            videoAverageBitrate = sessionState.videoAverageBitrate,
            videoBitrate = sessionState.videoBitrate
        )
    }

}

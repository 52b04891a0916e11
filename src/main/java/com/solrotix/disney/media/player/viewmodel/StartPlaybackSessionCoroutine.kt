/*
 * Starts a playback session for a VOD or airing request. It releases any current session, applies
 * the request to view state and waits for the streaming analytics pool. It then builds Conviva
 * parameters and asks the playback service manager to authorize the media. On success the session
 * is applied and reported, and state comes from withState. On failure the error goes to the flow
 * tracker and player event streams, and state comes from onFailure. The MVI scope receives the
 * state updates and a PlaybackStarted or PlaybackFailed event.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.solrotix.analytics.tracker.comscore.video.pool.StreamingAnalyticsPool
import com.solrotix.coroutines.suspendRunCatching
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.first

internal suspend fun DisneyMediaPlayerViewModel.startPlaybackSession(
    request: MediaSessionParams,
    resume: PositionType,
    posSourceString: String,
    posSourceProperty: String,
    origin: String,
    scope: MviViewModel2<DisneyMediaPlayerViewState, DisneyMediaPlayerIntent, MediaPlayerNavigation>,
) {
    // The previous session is released before any new state is applied.
    releaseSession(ReleaseCause.User)
    scope.updateState(handlePlaybackSessionParams(request))

    // True only with DVR and a listed sessionId: hasDvr true and "HSV" gives true, while a null
    // sessionId never matches. It drives continuousPlayOnProgramEnded and applySession.
    val isHSV = request.hasDvr && request.sessionId in listOf(
        "HSV",
        "Auto Play Gameblock",
        "Home Feed Carousel",
        "Watch Tab Carousel",
        "Live Tile Row",
    )

    // Wait until the streaming analytics pool is ready before starting the session
    StreamingAnalyticsPool.initialize()
    // Suspends until poolReady emits true, so authorization never starts before the pool reports
    // ready.
    StreamingAnalyticsPool.poolReady.first { it }

    suspendRunCatching {
        // Read inside the catching block so a failure while producing the metadata is handled by
        // onFailure.
        request.lazyMetadata.value

        // A "continuous-play" start type is reported as "autoplay", and other values pass
        // unchanged. In the map sum, a DefaultDebugParams key equal to "exp_autoplaytiles" would
        // replace the "1" entry.
        val convivaInitParameters = PlaybackSession.ConvivaInitParameters(
            request.name,
            request.sessionId.orEmpty(),
            request.convivaPartner,
            request.subscriptionTier,
            if (request.startType == "continuous-play") "autoplay" else request.startType,
            request.contentTag,
            defaultParams = mapOf(Pair("exp_autoplaytiles", "1")) + DefaultDebugParams.defaultParams,
        )

        // playDay is always sent empty, and an empty sportName falls back to the callback's
        // default sport.
        val convivaMediaParameters = PlaybackSession.ConvivaMediaParameters(
            feedType = request.feedType,
            network = request.networkName,
            franchise = analyticsAppDataCallback.getFranchise(),
            genre = analyticsAppDataCallback.getGenre(),
            language = request.language,
            league = request.leagueName,
            multiview = request.multiview,
            playDay = "",
            programType = request.programType,
            sport = request.sportName.ifEmpty { analyticsAppDataCallback.getDefaultValueSport() },
            streamType = request.streamType,
            defaultParams = mapOf(Pair("exp_autoplaytiles", "1")),
        )

        // Any Multiview value other than NA counts as multiview.
        val isMultiview = request.multiview != PlaybackSession.Multiview.NA

        playbackServiceManager.get().authorizeWithOptions(
            mediaId = request.playbackId,
            authTypes = request.authTypes,
            unauthParams = request.unauthParams,
            adobeRssResource = request.adobeRss,
            startPosition = resume,
            convivaInitParameters = convivaInitParameters,
            convivaMediaParameters = convivaMediaParameters,
            adParameters = request.adIdentity,
            continuousPlayOnProgramEnded = isHSV,
            contentRestriction = false,
            isMultiview = isMultiview,
            live = request.live,
            streamType = posSourceString,
            eventListener = playbackFlowTracker,
            ageBand = request.profile.ageBand(),
        )
    }.onSuccess { session ->
        applySession(session, isHSV)
        // The tracker takes the new session's id before analytics and state updates run.
        playbackFlowTracker.setSessionId(session.getPlaybackSessionId())
        handleAnalyticsEvent(request, posSourceProperty)
        updateSeekbarAdBreaks(null)
        // Only VOD requests increment the HSV play count.
        if (request is MediaSessionParams.VodSessionParams) {
            // Increment playCount in the Ad Parameters
            dmpAdParameters.incrementHsvPlayCount()
        }
        playbackFlowTracker.setSessionState(session.sessionState().name)
        scope.updateState(withState(request, origin))
        sendResumeAnalytics()
        scope.sendEvent(PlaybackStarted())
    }.onFailure { e ->
        val exceptionDetails = savedMediaData
        val playerEventStreams = playerState

        val errorDetails = mapOf(
            Pair("message", "Is Key Play: ${exceptionDetails?.isKeyPlay.toString()}"),
            Pair("reason", e.stackTraceToString()),
        )
        // The content id comes from the vod or the airing, depending on the request type.
        val eventName = when (request) {
            is MediaSessionParams.VodSessionParams -> request.vod.id
            is MediaSessionParams.AiringSessionParams -> request.airing.id
        }
        val errorReason = mapOf(
            Pair("playback.content.id", eventName),
            Pair("playback.content.streamType", request.streamType.name),
        )
        // Entitlement, authorization and authentication errors go to onFlowFailed with only the
        // content id and stream type. Other errors go to onError with the message and stack trace
        // merged in.
        when (e) {
            is PlaybackError.NotEntitled, is PlaybackError.NotAuthorized, is PlaybackError.NotAuthenticated -> playbackFlowTracker.onFlowFailed(e as PlaybackError, errorReason)
            else -> playbackFlowTracker.onError(e, errorDetails + errorReason)
        }
        // A PlaybackError goes to resumeEvents and any other Exception is converted and sent to
        // pauseEvents. A Throwable that is neither is not emitted.
        if (e is PlaybackError) {
            playerEventStreams.resumeEvents.emit(e)
        } else if (e is Exception) {
            playerEventStreams.pauseEvents.emit(e.toErrorInfo())
        }
        // The failure event is sent before the failure state is applied.
        scope.sendEvent(PlaybackFailed())
        scope.updateState(onFailure(request, origin))
    }
}

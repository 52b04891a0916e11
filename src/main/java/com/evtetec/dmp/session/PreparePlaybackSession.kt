/*
 * Prepares a session for playback. It reports authorization data and optional Conviva media
 * parameters, then runs the authorization transformation and applies the transformed mute setting.
 * Finally it asks the native session to prepare with the transformed start position and playback
 * options, all in that order within one suspend call.
 */
package com.evtetec.dmp.session

import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.StringConcatUtils
import com.evtetec.dmp.internal.conviva.ConvivaEvent
import com.evtetec.dmp.rust.toMediaX
import kotlinx.coroutines.CoroutineScope
import logcat.LogPriority
import logcat.logcat

/**
 * The caller's mediaParameters supply authorization data and position type, while mute, pbo and
 * forceSlide are read from the transformed parameters.
 */
internal suspend fun preparePlaybackSession(
    scope: CoroutineScope,
    session: MediaXPlaybackSession,
    mediaParameters: PlaybackSession.MediaParameters
) {
    scope.logcat(LogPriority.DEBUG) {
        StringConcatUtils.concat("${session.playbackSessionId} preparing playback session", "")
    }
    // Authorization data goes to Conviva, not marked as failed, before the transformation runs.
    session.convivaEventFlow.tryEmit(
        ConvivaEvent.UpdateAuthZData(
            hasFailed = false,
            authorizationData = mediaParameters.authorizationData
        )
    )
    // Conviva media parameters are optional; when they or the session's Conviva data are null,
    // nothing is added.
    mediaParameters.convivaMediaParameters?.let {
        session.convivaSessionData?.addConvivaMediaParameters(convivaMediaParameters = it)
    }
    val transformedPositionType = session.transformWithAuthorizationData(
        mediaParameters.authorizationData,
        mediaParameters.positionType
    )
    // A missing transformation or mute value yields false, so the session starts unmuted.
    session.audioController.setMuted(session.transformation?.mediaParameters?.mute == true)
    val playbackParameters = session.transformation?.mediaParameters?.playbackParameters
    val pbo = playbackParameters?.pbo
    // When the transformed playback parameters are absent, pbo is passed as null and forceSlide
    // falls back to false.
    session.session.prepare(
        session.nativeHandle,
        transformedPositionType.toMediaX(),
        ExtraPrepareParams(
            pboResponse = pbo,
            playbackSessionId = session.playbackSessionId,
            forceSlide = playbackParameters?.forceSlide ?: false
        )
    )
}

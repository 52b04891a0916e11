package com.solrotix.media.init

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.solrotix.media.init.error.PlaybackError

interface SessionAuthorizer {
    val listener: PlaybackFlowListener?
    /**
     * Returns null when no authorization is available for the content.
     */
    suspend fun authorize(contentId: String): AuthorizationData?
    /**
     * A null control makes a new session; a given one (carried over from a flow that failed) is
     * prepared again. Failures are thrown as PlaybackError.
     */
    suspend fun prepareSession(
        contentId: String,
        control: PlaybackSessionControl?,
        positionType: PositionType,
        convivaInitParameters: PlaybackSession.ConvivaInitParameters?,
        convivaMediaParameters: PlaybackSession.ConvivaMediaParameters?,
        showAds: Boolean,
        adTaggingXmlSupport: Boolean,
        adBreaksXmlEnabled: Boolean,
        name: String?,
        ageBand: PlaybackSession.AgeBand?
    ): PlaybackSessionControl
    fun toException(error: ErrorInfo, session: PlaybackSessionControl?): PlaybackError
}

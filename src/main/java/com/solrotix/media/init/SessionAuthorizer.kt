package com.solrotix.media.init

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.solrotix.media.init.error.PlaybackError

interface SessionAuthorizer {
    suspend fun authorize(contentId: String): AuthorizationData
    /**
     * Returns null when no session control results; callers must handle that instead of assuming
     * the passed control comes back.
     */
    suspend fun prepareSession(
        contentId: String,
        control: PlaybackSessionControl,
        positionType: PositionType,
        convivaInitParameters: PlaybackSession.ConvivaInitParameters,
        convivaMediaParameters: PlaybackSession.ConvivaMediaParameters,
        showAds: Boolean,
        adTaggingXmlSupport: Boolean,
        adBreaksXmlEnabled: Boolean,
        name: String,
        ageBand: PlaybackSession.AgeBand
    ): PlaybackSessionControl?
    fun toException(error: ErrorInfo, session: PlaybackSessionControl?): PlaybackError?
    fun getListener(): PlaybackFlowListener?
}

/*
 * Chooses how a playback session is authorized and prepared for one content id. Authorization
 * alone goes through the TVE flow and needs a provider id. Session preparation tries the DIRECT,
 * MVPD and OPEN flows, each built fresh from the same service, preferences, ad and resolution
 * inputs, and passes the session left by a failed flow on to the next one. Errors that may fall
 * through are collected, and when no flow succeeds the best-ranked one is thrown after the
 * leftover session is released.
 */
package com.solrotix.media.init

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.evtetec.dmp.ReleaseCause
import com.jalnovo.sdk.media.VideoResolution
import com.solrotix.media.init.ad.StreamsAdParameters
import com.solrotix.media.init.error.ErrorLazyHolder
import com.solrotix.media.init.error.ErrorVariant
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.media.init.error.toException
import com.solrotix.media.init.flows.AdobeFlow
import com.solrotix.media.init.flows.DirectFlow
import com.solrotix.media.init.flows.TveV1Flow
import com.solrotix.media.init.tve.TvePlaybackProvider
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper

class PlaybackV1Flow(
    private val authFlows: List<String>,
    private val providerId: String?,
    private val playbackService: EspnPlaybackServiceWrapper,
    private val preferences: CaptionPreferences,
    private val tvePlaybackProvider: TvePlaybackProvider,
    private val adProvider: StreamsAdParameters?,
    private val videoResolution: VideoResolution?,
    override val listener: PlaybackFlowListener?,
): SessionAuthorizer {

    override suspend fun authorize(contentId: String): AuthorizationData? {
        // Without a provider id there is no TVE resource, so null is returned and no authorization
        // is attempted.
        if(providerId == null){
            return null
        }
        return TveV1Flow(
            adobeResource = providerId,
            tvePlaybackProvider = tvePlaybackProvider,
            playbackService = playbackService,
            preferencesProvider = preferences,
            adParameters = adProvider,
            videoResolution = videoResolution,
            listener = listener
        ).authorize(contentId)
    }

    // v1 — tries each enabled authFlow in order. An ErrorVariant from DIRECT or MVPD falls through
    // to the next flow; any other error, and any error from OPEN, is re-thrown immediately.
    // If no flow is left to try, the collected errors are sorted and the first one is thrown.
    override suspend fun prepareSession(
        contentId: String,
        session: PlaybackSessionControl?,
        position: PositionType,
        convivaParams: PlaybackSession.ConvivaInitParameters?,
        mediaParams: PlaybackSession.ConvivaMediaParameters?,
        isTrailer: Boolean,
        isLive: Boolean,
        includeOov: Boolean,
        locale: String?,
        ageBand: PlaybackSession.AgeBand?
    ): PlaybackSessionControl {
        // Holds ErrorVariant failures from DIRECT and MVPD, so the final throw can choose among
        // them.
        val errors = mutableListOf<PlaybackError>()
        // Holds the session left by the last collected failure, which is handed to the next flow
        // and released if none succeeds; it starts null, so DIRECT always receives null.
        var currentSession: PlaybackSessionControl? = null

        // Flows run as DIRECT, then MVPD, then OPEN, whatever their position in authFlows; a name
        // listed twice still runs its flow once.
        if (authFlows.contains("DIRECT")) {
            try {
                return DirectFlow(
                    playbackService = playbackService,
                    preferencesProvider = preferences,
                    adParameters = adProvider,
                    videoResolution = videoResolution,
                    listener = listener
                ).prepareSession(
                    contentId,
                    currentSession,
                    position,
                    convivaParams,
                    mediaParams,
                    isTrailer,
                    isLive,
                    includeOov,
                    locale,
                    ageBand
                )
            } catch (e: PlaybackError) {
                // Records an ErrorVariant and keeps its session; any other error has its session
                // released and is re-thrown, ending the whole method here.
                currentSession = onFlowError(e, errors)
            }
        }

        // MVPD and OPEN are skipped without error when providerId is null, so only DIRECT errors,
        // if any, can be collected.
        if (authFlows.contains("MVPD") && providerId != null) {
            try {
                return TveV1Flow(
                    adobeResource = providerId,
                    tvePlaybackProvider = tvePlaybackProvider,
                    playbackService = playbackService,
                    preferencesProvider = preferences,
                    adParameters = adProvider,
                    videoResolution = videoResolution,
                    listener = listener
                ).prepareSession(
                    contentId,
                    currentSession,
                    position,
                    convivaParams,
                    mediaParams,
                    isTrailer,
                    isLive,
                    includeOov,
                    locale,
                    ageBand
                )
            } catch (e: PlaybackError) {
                currentSession = onFlowError(e, errors)
            }
        }

        if (authFlows.contains("OPEN") && providerId != null) {
            try {
                return AdobeFlow(
                    adobeResource = providerId,
                    playbackService = playbackService,
                    preferencesProvider = preferences,
                    adParameters = adProvider,
                    videoResolution = videoResolution,
                    listener = listener
                ).prepareSession(
                    contentId,
                    currentSession,
                    position,
                    convivaParams,
                    mediaParams,
                    isTrailer,
                    isLive,
                    includeOov,
                    locale,
                    ageBand
                )
            } catch (e: PlaybackError) {
                // OPEN runs last and its failures are never collected: the session attached to the
                // error is released before re-throwing.
                e.session?.release(ReleaseCause.Error, false)
                throw e
            }
        }

        // Reached only when every enabled flow was skipped or failed with an ErrorVariant; the
        // session kept from the last such failure is released here.
        currentSession?.release(ReleaseCause.Error, false)
        // With no collected errors, for example an empty authFlows, a PlaybackError.Other is
        // thrown.
        throw errors.sortedWith(ErrorLazyHolder.lazySecond).firstOrNull() ?: PlaybackError.Other()
    }

    /**
     * Returns the failed flow's session so the caller can pass it to the next flow; only
     * ErrorVariant errors are treated as recoverable.
     */
    private fun onFlowError(e: PlaybackError, errors: MutableList<PlaybackError>): PlaybackSessionControl? {
        if (e is ErrorVariant) {
            errors.add(e)
            return e.session
        }
        e.session?.release(ReleaseCause.Error, false)
        throw e
    }

    /**
     * Converts an ErrorInfo into a PlaybackError tied to the given session through the imported
     * extension.
     */
    override fun toException(
        errorInfo: ErrorInfo,
        session: PlaybackSessionControl?
    ): PlaybackError = errorInfo.toException(session)
}

/*
 * Starts playback without user credentials. prepareSession builds media parameters with DIRECT
 * authorization, creates a session on the playback service's dispatcher, signals buffering, then
 * waits up to PREPARE_TIMEOUT for the session to be prepared. With shield parameters the manifest
 * is rewritten into a shield url that carries them as query parameters; without them the manifest
 * is passed as the playlist. A timeout or a NoSuchElementException while waiting both surface as
 * TimeoutError carrying the created session.
 */
package com.solrotix.media.init.unauth

import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.Partner
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PositionType
import com.solrotix.media.init.CaptionPreferences
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.media.init.SessionAuthorizer
import com.solrotix.media.init.TimeoutConstants
import com.solrotix.media.init.awaitPrepared
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.media.init.error.toException
import com.solrotix.media.init.wrapper.EspnPlaybackServiceWrapper
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.util.NoSuchElementException

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Instrumented
class UnauthenticatedFlow internal constructor(
    private val playbackService: EspnPlaybackServiceWrapper,
    private val flowContext: CaptionPreferences,
    private val shieldParameters: ShieldClipsPlaybackParameters?,
    private val callback: PlaybackFlowListener?
): SessionAuthorizer {

    override val listener: PlaybackFlowListener?
        get() = callback

    override suspend fun prepareSession(
        manifest: String,
        feedUriOrAsset: PlaybackSessionControl?,
        type: PositionType,
        convivaInitParameters: PlaybackSession.ConvivaInitParameters?,
        convivaMediaParameters: PlaybackSession.ConvivaMediaParameters?,
        adsEnabled: Boolean,
        autoplay: Boolean,
        isLive: Boolean,
        policyAttr: String?,
        ageBand: PlaybackSession.AgeBand?
    ): PlaybackSessionControl {
        val creationParameters = PlaybackSession.CreationParameters(
            convivaInitParameters = convivaInitParameters
        )
        val authorizationData = AuthorizationData.DIRECT // unauthenticated experience should always use direct
        val mediaPreferences = flowContext.buildMediaPreferences(policyAttr)

        val partner = Partner.ESPN

        // Exactly one of the two urls is set: the manifest as the playlist without shield
        // parameters, the shield url with them.
        val anonTvauthExists = if (shieldParameters == null) manifest else null
        // Falls back to the unmodified manifest url when the shield url cannot be built
        val anonUvauthUrl = shieldParameters?.run {
            try {
                manifest.toHttpUrl()
                    .newBuilder()
                    .apply {
                        // this@run is the ShieldClipsPlaybackParameters receiver; inside apply, a
                        // plain this would be the builder.
                        addShieldParameters(this@run)
                    }.build().toString()
            } catch (e: IllegalArgumentException) {
                LogInstrumentation.e("UnauthenticatedFlow", "Failed to build shield URL", e)
                manifest
            }
        }

        // The dmp's playback parameters have no autoplay, live or ad flags.
        val playbackParameters = PlaybackSession.PlaybackParameters(
            partner = partner,
            playlist = anonTvauthExists,
            shieldUrl = anonUvauthUrl,
            swid = shieldParameters?.swid,
        )

        // Only the age band goes into the ad parameters. The shield url takes its own ageBand
        // string from shieldParameters, so the two can differ.
        val adParameters = PlaybackSession.AdParameters(
            ageBand = ageBand
        )

        val mediaParameters = PlaybackSession.MediaParameters(
            authorizationData = authorizationData,
            positionType = type,
            convivaMediaParameters = convivaMediaParameters,
            mediaPreferences = mediaPreferences,
            playbackParameters = playbackParameters,
            adParameters = adParameters,
        )

        // createSession runs on the service's own dispatcher, and execution returns to the
        // caller's context before buffering is signalled.
        val sessionControl = withContext(playbackService.dispatcher) {
            playbackService.createSession(creationParameters, mediaParameters)
        }

        // Fired once the session exists and before the prepare wait, so listeners see buffering
        // even when the wait then times out.
        callback?.onBufferingStarted()

        // Both caught exceptions become TimeoutError holding the session, so callers can still
        // reach it. Any other failure from awaitPrepared propagates unchanged.
        return try {
            authorizeWithTimeout(sessionControl, mediaParameters)
        } catch (e: TimeoutCancellationException) {
            throw PlaybackError.TimeoutError(sessionControl)
        } catch (e: NoSuchElementException) {
            throw PlaybackError.TimeoutError(sessionControl)
        }
    }

    /**
     * Returns null for any url, because this flow has no credentials to look up.
     */
    override suspend fun authorize(url: String): AuthorizationData? {
        return null
    }

    override fun toException(error: ErrorInfo, session: PlaybackSessionControl?): PlaybackError = error.toException(session)

    /**
     * Prepares the new session, waiting no longer than the prepare timeout.
     */
    private suspend fun authorizeWithTimeout(
        sessionControl: PlaybackSessionControl,
        mediaParameters: PlaybackSession.MediaParameters
    ): PlaybackSessionControl = withTimeout(TimeoutConstants.PREPARE_TIMEOUT) {
        // Passes this flow as the authorizer. withTimeout cancels the wait with a
        // TimeoutCancellationException once PREPARE_TIMEOUT elapses.
        sessionControl.awaitPrepared(this@UnauthenticatedFlow, mediaParameters, false)
    }

    private fun HttpUrl.Builder.addShieldParameters(shieldParameters: ShieldClipsPlaybackParameters) {
        // apikey and adUnit use addQueryParameter directly because their fields are non-null,
        // while the rest go through addParameterIfPresent. Query names differ from field names,
        // e.g. limitedAdTracking is sent as lat and tcString as tcf. OkHttp percent-encodes each
        // value, so a space in userAgent becomes %20.
        addQueryParameter("apikey", shieldParameters.apiKey)
        addParameterIfPresent("swid", shieldParameters.swid)
        addParameterIfPresent("appVersion", shieldParameters.appVersion)
        addParameterIfPresent("deviceAdid", shieldParameters.deviceAdId)
        addParameterIfPresent("userAgent", shieldParameters.userAgent)
        addParameterIfPresent("lat", shieldParameters.limitedAdTracking)

        addQueryParameter("adUnit", shieldParameters.adUnit)

        addParameterIfPresent("isAutoplay", shieldParameters.isAutoplay)
        addParameterIfPresent("descriptionUrl", shieldParameters.descriptionUrl)
        addParameterIfPresent("tcf", shieldParameters.tcString)
        addParameterIfPresent("addl_consent", shieldParameters.additionalConsent)
        addParameterIfPresent("context", shieldParameters.context)

        addParameterIfPresent("testGroup", shieldParameters.testGroup)

        addParameterIfPresent("privacyOptOut", shieldParameters.privacyOptOut)

        addParameterIfPresent("isMuted", shieldParameters.isMuted)
        // pass the Age Band
        addParameterIfPresent("ageBand", shieldParameters.ageBand)
    }
}

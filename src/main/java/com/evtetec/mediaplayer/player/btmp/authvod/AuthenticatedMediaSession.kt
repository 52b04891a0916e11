/*
 * Receives callbacks from an authenticated playback session and turns them into player actions and
 * error reports. Each failure is reported as a PlaybackError intent on eventSubject and as an
 * ErrorEvent through the Courier. Session and authorization failures first stop playback if it is
 * playing, and for live TVE authorization a session failure also requests a provider logout. A
 * started session may update DRM info, and for TVE live or open authorization it attaches the
 * session cookie to the player's HTTP requests and starts playback. Most failures are also
 * reported to the held session, which sessionComplete stops and releases.
 */
package com.evtetec.mediaplayer.player.btmp.authvod

import android.net.Uri
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.btmp.MediaPlayerManager
import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent
import com.evtetec.mediaplayer.telx.VideoCreationFinishedEvent
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.dss.player.drm.DrmInfoProvider
import com.solrotix.dss.player.drm.DssStreamType
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession
import com.solrotix.watchespn.sdk.SessionAuthorization
import com.solrotix.watchespn.sdk.StreamType
import com.solrotix.watchespn.sdk.TokenType
import io.reactivex.subjects.PublishSubject

/**
 * Error type names that the matching callbacks log and pass to errorOccurred.
 */
private const val AUTHENTICATION_FAILURE = "onAuthenticationFailure"
private const val AUTHORIZATION_FAILURE = "onAuthorizedFailure"
private const val DIRECT_AUTHENTICATION_FAILURE = "onDirectAuthenticationFailure"
private const val MVPD_AUTHENTICATION_FAILURE = "onMVPDAuthenticationFailure"

class AuthenticatedMediaSession internal constructor(
        private val dssMediaPlayerManager: MediaPlayerManager,
        private val authenticatedPlayback: AuthenticatedPlayback,
        private val stringHelper: StringHelper,
        private val eventSubject: PublishSubject<BtmpIntent>,
        private val courier: Courier,
        private val authDrmInfoProvider: DrmInfoProvider
) : AuthenticatedSessionCallback {

    /**
     * Internal and nullable, so every callback that uses it goes through a null-checked call.
     * sessionComplete clears it, after which no errors reach it.
     */
    internal var authenticatedPlaybackSession: BaseAuthPlaybackSession? = null

    /**
     * An empty message falls back to the localized authentication error string; errorOccurred then
     * gets false as its second argument.
     */
    private fun handleAuthenticationFailure(message: String, errorType: String) {
        sendMediaError(if (message.isEmpty()) stringHelper.retrieve(R.string.error_video_playback_authentication_message) else message)
        authenticatedPlaybackSession?.errorOccurred(errorType, false)
    }

    /**
     * stop is called only while playing, so a failure before playback starts skips it. For live
     * TVE authorization, ProviderLogout is emitted before the error intent.
     */
    private fun handleSessionFailure(error: String) {
        if (dssMediaPlayerManager.playing) {
            dssMediaPlayerManager.stop()
        }
        if (authenticatedPlayback.tveLiveAuthorization) {
            //need to logout flow
            eventSubject.onNext(BtmpIntent.ProviderLogout)
        }
        sendMediaError(error)
    }

    /**
     * The UI intent is emitted before the telemetry event.
     */
    private fun sendMediaError(message: String) {
        eventSubject.onNext(BtmpIntent.PlaybackError(message))
        courier.send(ErrorEvent(message))
    }

    /**
     * Only logged; no error is shown to the user.
     */
    override fun onReportMultiAuthError(message: String) {
        DevLog.debug("onReportMultiAuthError() - $message")
    }

    /**
     * A blackout is shown as an error, but it neither stops playback nor reaches errorOccurred.
     */
    override fun onBlackedOut(blackOutMessage: String) {
        DevLog.debug("onBlackedOut() - $blackOutMessage")
        sendMediaError(blackOutMessage)
    }

    override fun onSessionFailure(error: String) {
        DevLog.debug("onSessionFailure() - $error")
        handleSessionFailure(error)
        authenticatedPlaybackSession?.errorOccurred(error, false)
    }

    /**
     * Uses the message, then the cause, then the localized default; for example, a null message
     * with cause "timeout" reports "timeout". Unlike the one-argument overload, this passes true
     * to errorOccurred.
     */
    override fun onSessionFailure(failureMessage: String?, failureCause: String?) {
        val reason = (failureMessage ?: (failureCause
                ?: stringHelper.retrieve(R.string.error_video_playback_authentication_message)))
        DevLog.debug("onSessionFailure() - $reason")
        handleSessionFailure(reason)
        authenticatedPlaybackSession?.errorOccurred(reason, true)
    }

    override fun onProgramChanged(airing: Airing, sessionAuthorization: SessionAuthorization) {
        DevLog.debug("onProgramChanged() - Airing ID : ${airing.airingId}")
    }

    /**
     * DRM info is updated only when both the stream type and the license URL are present. Playback
     * starts only for TVE live or open authorization; otherwise this callback only logs, and
     * perhaps updates DRM.
     */
    override fun onSessionStarted(airing: Airing, playbackUrl: String, sessionAuthorization: SessionAuthorization, streamType: StreamType?, defaultLicenseUrl: String?, advertisingId: String, token: String, tokenType: TokenType) {
        val message = "onSessionStarted() - Airing ID : ${airing.id} - PlaybackUrl : $playbackUrl"

        DevLog.debug(message)

        DevLog.debug("Content information for DRM check: Stream type is $streamType / license url: $defaultLicenseUrl")

        if (defaultLicenseUrl != null && streamType != null) {
            authDrmInfoProvider.updateDrmInfo(streamType.toDssPlayerStreamType(), defaultLicenseUrl)
        }
        if (authenticatedPlayback.tveLiveAuthorization || authenticatedPlayback.openAuthorization) {
            // pass the session cookie along with the player's HTTP requests
            dssMediaPlayerManager.videoPlaybackManager.httpDataSourceFactory
                    .setDefaultRequestProperties(mapOf("Cookie" to sessionAuthorization.cookie()))
            // The cookie property is set just before play, so requests made once playback starts
            // carry it.
            dssMediaPlayerManager.play(authenticatedPlayback, Uri.parse(playbackUrl))
            // notify that video creation has finished
            courier.send(VideoCreationFinishedEvent)
        }
    }

    override fun onAuthenticationFailure() {
        val errorType = AUTHENTICATION_FAILURE
        DevLog.debug(errorType)
        sendMediaError(stringHelper.retrieve(R.string.error_video_playback_authentication_message))
        authenticatedPlaybackSession?.errorOccurred(errorType, false)
    }

    override fun onDirectAuthenticationFailure(message: String) {
        val errorType = DIRECT_AUTHENTICATION_FAILURE
        DevLog.debug(errorType)
        handleAuthenticationFailure(message, errorType)
    }

    override fun onMVPDAuthenticationFailure(message: String) {
        val errorType = MVPD_AUTHENTICATION_FAILURE
        DevLog.debug(errorType)
        handleAuthenticationFailure(message, errorType)
    }

    override fun onSessionReAuthorized(message: String, sessionAuthorization: SessionAuthorization) {
        DevLog.debug("onSessionReAuthorized() - $message")
    }


    override fun onAuthorizedFailure(authorizationError: String) {
        val errorType = AUTHORIZATION_FAILURE
        DevLog.debug("AUTHORIZATION_FAILURE - $authorizationError")
        if (dssMediaPlayerManager.playing) {
            dssMediaPlayerManager.stop()
        }
        sendMediaError(authorizationError)
        authenticatedPlaybackSession?.errorOccurred(errorType, false)
    }

    override fun onTokenUpdated(sessionAuthorization: SessionAuthorization) {
        DevLog.debug("onTokenUpdated()")
    }

    /**
     * Stops the session only if it is still active, then drops the reference so later callbacks
     * report errors to nothing.
     */
    override fun sessionComplete() {
        DevLog.debug("sessionComplete()")
        authenticatedPlaybackSession?.let {
            if (it.isActive) {
                it.stop()
            }
        }
        authenticatedPlaybackSession = null
    }

    /**
     * An exhaustive when over the four StreamType values, so a new StreamType value fails
     * compilation here until it is mapped.
     */
    private fun StreamType.toDssPlayerStreamType(): DssStreamType = when (this) {
        StreamType.DASH_PLAYREADY -> DssStreamType.DASH_PLAYREADY
        StreamType.DASH_WIDEVINE -> DssStreamType.DASH_WIDEVINE
        StreamType.HLS -> DssStreamType.HLS
        StreamType.HLS_FAIRPLAY -> DssStreamType.HLS_FAIRPLAY
    }
}

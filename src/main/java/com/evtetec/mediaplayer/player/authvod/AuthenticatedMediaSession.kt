/*
 * Receives the SDK's session callbacks. Each failure becomes a PlaybackError intent on
 * eventSubject and an ErrorEvent through courier, and is also reported to
 * authenticatedPlaybackSession when one is set. When a session starts, the DRM stream type and
 * license URL are passed on. For TVE-live or open authorization, the player then gets the session
 * cookie and starts playing the URL. authenticatedPlaybackSession is assigned from outside and
 * cleared by sessionComplete. Several callbacks only log.
 */
package com.evtetec.mediaplayer.player.authvod

import android.net.Uri
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.R
import com.evtetec.mediaplayer.player.local.MediaPlayer
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mediaplayer.telx.VideoCreationFinishedEvent
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.telx.event.ErrorEvent
import com.solrotix.dss.player.drm.b_2
import com.solrotix.dss.player.drm.e_2
import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.AuthenticatedSessionCallback
import com.solrotix.watchespn.sdk.BaseAuthPlaybackSession
import com.solrotix.watchespn.sdk.SessionAuthorization
import com.solrotix.watchespn.sdk.StreamType
import io.reactivex.subjects.PublishSubject

/**
 * Receives the [AuthenticatedSessionCallback] calls of the authentication SDK and forwards the
 * session/authentication status to the media player.
 */
internal class AuthenticatedMediaSession constructor(
    private val dssMediaPlayer: MediaPlayer,
    private val authenticatedPlayback: AuthenticatedPlayback,
    private val stringHelper: StringHelper,
    private val eventSubject: PublishSubject<DisneyMediaPlayerIntent>,
    private val courier: Courier,
    private val authDrmInfoProvider: b_2
) : AuthenticatedSessionCallback {

    /**
     * Every use goes through ?., so callbacks that arrive before assignment or after
     * sessionComplete report nothing to a session.
     */
    internal var authenticatedPlaybackSession: BaseAuthPlaybackSession? = null

    override fun onAuthenticationFailure() {
        DevLog.debug("onAuthenticationFailure")
        sendMediaError(stringHelper.retrieve(R.string.error_video_playback_authentication_message))
        // Reports the constant error-type name, not the localized text sent to the player.
        authenticatedPlaybackSession?.errorOccurred(AUTHENTICATION_FAILURE, false)
    }

    override fun onAuthorizedFailure(authorizationError: String) {
        DevLog.debug("AUTHORIZATION_FAILURE - $authorizationError")
        // Stops only a playing player, so a failure before playback begins needs no stop.
        if (dssMediaPlayer.playing) dssMediaPlayer.stop()
        sendMediaError(authorizationError)
        authenticatedPlaybackSession?.errorOccurred(AUTHORIZATION_FAILURE, false)
    }

    override fun onBlackedOut(blackOutMessage: String) {
        DevLog.debug("onBlackedOut() - $blackOutMessage")
        // A blackout is shown as a playback error, but playback is not stopped and nothing is
        // reported to the session.
        sendMediaError(blackOutMessage)
    }

    override fun onDirectAuthenticationFailure(message: String) {
        DevLog.debug("onDirectAuthenticationFailure")
        handleAuthenticationFailure(message, DIRECT_AUTHENTICATION_FAILURE)
    }

    override fun onMVPDAuthenticationFailure(message: String) {
        DevLog.debug("onMVPDAuthenticationFailure")
        handleAuthenticationFailure(message, MVPD_AUTHENTICATION_FAILURE)
    }

    override fun onProgramChanged(airing: Airing, sessionAuthorization: SessionAuthorization) {
        DevLog.debug("onProgramChanged() - Airing ID : ${airing.airingId}")
    }

    override fun onReportMultiAuthError(message: String) {
        DevLog.debug("onReportMultiAuthError() - $message")
    }

    override fun onSessionFailure(error: String) {
        DevLog.debug("onSessionFailure() - $error")
        handleSessionFailure(error)
        // Unlike the two-argument overload, this passes false and uses the raw error text as both
        // the player message and the session error.
        authenticatedPlaybackSession?.errorOccurred(error, false)
    }

    override fun onSessionReAuthorized(message: String, sessionAuthorization: SessionAuthorization) {
        DevLog.debug("onSessionReAuthorized() - $message")
    }

    override fun onSessionStarted(
        airing: Airing,
        playbackUrl: String,
        sessionAuthorization: SessionAuthorization,
        streamType: StreamType?,
        defaultLicenseUrl: String?
    ) {
        DevLog.debug("onSessionStarted() - Airing ID : ${airing.id} - PlaybackUrl : $playbackUrl")
        DevLog.debug("Content information for DRM check: Stream type is $streamType / license url: $defaultLicenseUrl")
        // Runs only when both values are non-null; for example, DASH_WIDEVINE with a null license
        // URL skips the call.
        streamType?.let {
            defaultLicenseUrl?.let {
                authDrmInfoProvider.a(streamType.toDssPlayerStreamType(), defaultLicenseUrl)
            }
        }

        // Other playback kinds are not started here, but playbackStarted is still reported.
        if (authenticatedPlayback.tveLiveAuthorization || authenticatedPlayback.openAuthorization) {
            with(dssMediaPlayer) {
                // Pass the session authorization cookie to the player's requests
                videoPlaybackManager.y()
                    .d(mapOf("Cookie" to sessionAuthorization.cookie()))
                play(authenticatedPlayback, Uri.parse(playbackUrl))
                // Sent only after play has been called.
                courier.send(VideoCreationFinishedEvent)
            }
        }
        authenticatedPlaybackSession?.playbackStarted()
    }

    override fun onTokenUpdated(sessionAuthorization: SessionAuthorization) {
        DevLog.debug("onTokenUpdated()")
    }

    override fun sessionComplete() {
        DevLog.debug("sessionComplete()")
        // Only an active session is stopped. The reference is dropped in every case, so later
        // callbacks skip session reporting.
        if (authenticatedPlaybackSession != null && authenticatedPlaybackSession?.isActive == true) {
            authenticatedPlaybackSession?.stop()
        }
        authenticatedPlaybackSession = null
    }

    override fun onSessionFailure(failureMessage: String?, failureCause: String?) {
        // Falls back in order. For example, (null, "timeout") gives "timeout", and (null, null)
        // gives the localized authentication message.
        val errorMessage = failureMessage
            ?: failureCause
            ?: stringHelper.retrieve(R.string.error_video_playback_authentication_message)
        DevLog.debug("onSessionFailure() - $errorMessage")
        handleSessionFailure(errorMessage)
        authenticatedPlaybackSession?.errorOccurred(errorMessage, true)
    }

    private fun handleAuthenticationFailure(message: String, errorType: String) {
        // An empty message becomes the localized authentication text; any non-empty message passes
        // through unchanged.
        sendMediaError(message.ifEmpty {
            stringHelper.retrieve(R.string.error_video_playback_authentication_message)
        })
        authenticatedPlaybackSession?.errorOccurred(errorType, false)
    }

    /**
     * Playback stops first. For TVE-live, ProviderLogout is emitted before PlaybackError, so
     * subscribers see the logout first.
     */
    private fun handleSessionFailure(error: String) {
        if (dssMediaPlayer.playing) dssMediaPlayer.stop()
        if (authenticatedPlayback.tveLiveAuthorization) {
            eventSubject.onNext(DisneyMediaPlayerIntent.ProviderLogout)
        }
        sendMediaError(error)
    }

    /**
     * Every error goes to both channels: the intent stream and the courier event.
     */
    private fun sendMediaError(message: String) {
        eventSubject.onNext(DisneyMediaPlayerIntent.PlaybackError(message))
        courier.send(ErrorEvent(message))
    }

    /**
     * The when has no else branch, so it must cover every StreamType; each case maps to the e_2
     * value of the same name.
     */
    private fun StreamType.toDssPlayerStreamType(): e_2 {
        return when (this) {
            StreamType.HLS -> e_2.HLS
            StreamType.DASH_PLAYREADY -> e_2.DASH_PLAYREADY
            StreamType.DASH_WIDEVINE -> e_2.DASH_WIDEVINE
            StreamType.HLS_FAIRPLAY -> e_2.HLS_FAIRPLAY
        }
    }
}

/*
 * StubPlaybackSession implements PlaybackSession mostly by forwarding to a stub-generated
 * delegate, but it answers a few calls itself with fixed values. dataSource reports the state
 * given at construction, and audioControl returns an in-memory StubAudioControl. scrub and seek
 * report Applied without moving anything. Calls such as start, pause, resume and release go to the
 * delegate and never change what dataSource reports.
 */
package com.evtetec.dmp.internal

import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import com.evtetec.dmp.AudioControl
import com.evtetec.dmp.AuthorizationData
import com.evtetec.dmp.ClickType
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionDataSource
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionListener
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ReleaseCause
import com.evtetec.dmp.RolloverNotification
import com.evtetec.dmp.ScrubResultInfo
import com.evtetec.dmp.SeekCause
import com.evtetec.dmp.SeekResult
import com.evtetec.dmp.internal.util.stub
import com.evtetec.dxc.simid.SIMIDProvider
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import kotlinx.coroutines.flow.Flow

/**
 * Stubbed out implementation of PlaybackSession.
 * @param state the state reported by [dataSource]. Defaults to [PlaybackSessionState.Created]
 */
internal class StubPlaybackSession(
    private val state: PlaybackSessionState = PlaybackSessionState.Created,
) : PlaybackSession {

    /**
     * Proxy-backed stub that handles every call not overridden with stub behaviour here.
     */
    private val delegate: PlaybackSession = stub<PlaybackSession>(true)

    /**
     * The call is forwarded unchanged, and the constructor state stays as it was, so a started
     * session still reports Created by default.
     */
    override fun start(mediaParameters: PlaybackSession.MediaParameters, playWhenReady: Boolean) {
        delegate.start(mediaParameters, playWhenReady)
    }

    override fun events(): Flow<PlaybackSessionEvent> = delegate.events()

    /**
     * Each read builds a new StubPlaybackSessionDataSource around the constructor state, so
     * callers get a distinct object every time.
     */
    override val dataSource: PlaybackSessionDataSource
        get() = StubPlaybackSessionDataSource(state)

    override val playerVersion: String
        get() = delegate.playerVersion

    override val playbackSessionId: String
        get() = delegate.playbackSessionId

    /**
     * Each read returns a new StubAudioControl, so settings do not carry over between reads. For
     * example, audioControl.setMuted(true) followed by audioControl.muted reads false.
     */
    override val audioControl: AudioControl
        get() = StubAudioControl()

    override fun pause(cause: PlaybackPausedCause) {
        delegate.pause(cause)
    }

    override fun resume(cause: PlaybackResumedCause) {
        delegate.resume(cause)
    }

    /**
     * The position and pause flag are ignored, and the result is always Applied with a null second
     * argument.
     */
    override fun scrub(position: Long, pause: Boolean): ScrubResultInfo =
        ScrubResultInfo(SeekResult.Applied, null)

    /**
     * Every argument is ignored. A position of -5 or one past the end still yields Applied.
     */
    override fun seek(position: Long, cause: SeekCause, resume: Boolean): SeekResult =
        SeekResult.Applied

    /**
     * The cause is forwarded, and the state that dataSource reports is not updated to reflect a
     * release.
     */
    override fun release(cause: ReleaseCause) {
        delegate.release(cause)
    }

    override val simidProvider: SIMIDProvider
        get() = delegate.simidProvider

    /**
     * No backing field is kept here, so both reads and writes go to the delegate and a read
     * returns whatever it gives.
     */
    override var loopVideo: Boolean
        get() = delegate.loopVideo
        set(value) {
            delegate.loopVideo = value
        }

    override fun onClick(type: ClickType, data: String) {
        delegate.onClick(type, data)
    }

    override fun setSessionActiveForAnalytics(isActive: Boolean) {
        delegate.setSessionActiveForAnalytics(isActive)
    }

    /**
     * A null view group is passed through as-is.
     */
    override fun setRootViewGroup(rootViewGroup: ViewGroup?) {
        delegate.setRootViewGroup(rootViewGroup)
    }

    /**
     * A null holder is passed through as-is.
     */
    override fun setSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        delegate.setSurfaceHolder(surfaceHolder)
    }

    override fun setSurfaceView(surfaceView: SurfaceView?) {
        delegate.setSurfaceView(surfaceView)
    }

    /**
     * Listeners go to the delegate, so they only see what the delegate's events carry.
     */
    override fun subscribe(listener: PlaybackSessionListener) {
        delegate.subscribe(listener)
    }

    override fun unsubscribe(listener: PlaybackSessionListener) {
        delegate.unsubscribe(listener)
    }

    override fun setMediaPreferences(preferences: MediaPreferencesInfo) {
        delegate.setMediaPreferences(preferences)
    }

    override fun updateAuthorization(authorizationData: AuthorizationData) {
        delegate.updateAuthorization(authorizationData)
    }

    override fun setMediaAdRules(mediaAdRules: PlaybackSession.MediaAdRules) {
        delegate.setMediaAdRules(mediaAdRules)
    }

    override fun notifyRollover(rolloverNotification: RolloverNotification) {
        delegate.notifyRollover(rolloverNotification)
    }

    override fun setIsRecording(isRecording: Boolean) {
        delegate.setIsRecording(isRecording)
    }

    override fun updateTelemetryParameters(parameters: PlaybackSession.TelemetryParameters) {
        delegate.updateTelemetryParameters(parameters)
    }

    /**
     * Preparing does not alter the constructor state or the dataSource answer.
     */
    override fun prepare(mediaParameters: PlaybackSession.MediaParameters) {
        delegate.prepare(mediaParameters)
    }

    override fun reportFatalError(throwable: Throwable) {
        delegate.reportFatalError(throwable)
    }

    /**
     * The text comes from the delegate, so it does not include the constructor state.
     */
    override fun debugString(): String = delegate.debugString()
}

/*
 * Routes every playback-flow callback to a per-playback PlaybackSessionTracker held in an atomic
 * reference. onSessionStarted builds a fresh tracker with its own start time and replaces any
 * previous one. onAdEnded takes the tracker out and clears the slot while it forwards the release.
 * Every other callback goes to whichever tracker is current and is ignored when there is none.
 * Calls before the first start, or after onAdEnded, therefore produce no signposts until the next
 * onSessionStarted.
 */
package com.solrotix.disney.media.player.analytics.trackers

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.media.init.PlaybackFlowContext
import com.solrotix.media.init.PlaybackFlowListener
import com.solrotix.media.init.error.PlaybackError
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Forwards events to the current [PlaybackSessionTracker], held in an [AtomicReference].
 */
class TrackerDelegate @Inject constructor(
    val signpostManager: SignpostManager
) : PlaybackFlowListener {
    /**
     * Holds at most one tracker: it is replaced on start and cleared on release.
     */
    private val sessionRef = AtomicReference<PlaybackSessionTracker?>(null)

    override fun onSessionStarted() {
        val session = PlaybackSessionTracker(signpostManager)
        // The new tracker is stored before its start event is sent, so callbacks that arrive
        // meanwhile reach it; the previous tracker is dropped without a release event.
        sessionRef.set(session)
        session.onSessionStarted()
    }

    override fun onSessionEnded() {
        sessionRef.get()?.onSessionEnded()
    }

    override fun onContextReady(context: PlaybackFlowContext) {
        sessionRef.get()?.onContextReady(context)
    }

    override fun onPlaybackPaused() {
        sessionRef.get()?.onPlaybackPaused()
    }

    override fun onPlaybackState(state: PlaybackSessionState, info: ErrorInfo?) {
        sessionRef.get()?.onPlaybackState(state, info)
    }

    override fun onBufferingStarted() {
        sessionRef.get()?.onBufferingStarted()
    }

    override fun onBufferingEnded() {
        sessionRef.get()?.onBufferingEnded()
    }

    override fun onAdStarted(cdnUrl: String) {
        sessionRef.get()?.onAdStarted(cdnUrl)
    }

    /**
     * getAndSet clears the slot and returns the old tracker in one step, so the release goes to
     * the tracker that was current and later callbacks find none.
     */
    override fun onAdEnded(reason: String) {
        // Release any session ref
        sessionRef.getAndSet(null)?.onAdEnded(reason)
    }

    override fun onContentComplete() {
        sessionRef.get()?.onContentComplete()
    }

    override fun onError(error: Throwable, metadata: LinkedHashMap<String, Any?>) {
        sessionRef.get()?.onError(error, metadata)
    }

    override fun onSeek() {
        sessionRef.get()?.onSeek()
    }

    override fun onFlowFailed(failure: PlaybackError, metadata: Map<String, Any?>) {
        sessionRef.get()?.onFlowFailed(failure, metadata)
    }

    override fun onException(error: Throwable?, metadata: Map<String, Any?>?) {
        sessionRef.get()?.onException(error, metadata)
    }

    override fun onSessionError(state: String, info: ErrorInfo?, errorType: String?) {
        sessionRef.get()?.onSessionError(state, info, errorType)
    }

    override fun onStreamUrl(sessionId: String) {
        sessionRef.get()?.onStreamUrl(sessionId)
    }

    override fun onLicenseRequest(state: String) {
        sessionRef.get()?.onLicenseRequest(state)
    }

    override fun onRelease() {
        sessionRef.get()?.onRelease()
    }

    /**
     * The id only reaches the current tracker, so it is lost if set before onSessionStarted, and a
     * new start discards it.
     */
    override fun setSessionId(sessionId: String) {
        sessionRef.get()?.setSessionId(sessionId)
    }
}

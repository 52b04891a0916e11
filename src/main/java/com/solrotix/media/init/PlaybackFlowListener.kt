package com.solrotix.media.init

import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.media.init.error.PlaybackError

/**
 * Interface for reporting playback flow events and diagnostics.
 */
interface PlaybackFlowListener {

    /**
     * Callbacks for one playback session; onSessionStarted opens the session and onSessionEnded
     * closes it.
     */
    fun onSessionStarted()

    fun onSessionEnded()

    fun onContextReady(context: PlaybackFlowContext)

    fun onPlaybackPaused()

    fun onPlaybackState(sessionState: PlaybackSessionState, error: ErrorInfo?)

    fun onBufferingStarted()

    fun onBufferingEnded()

    fun onAdStarted(adData: String)

    fun onAdEnded(adData: String)

    fun onContentComplete()

    /**
     * Gets the context as a LinkedHashMap so keys keep their insertion order.
     */
    fun onError(error: Throwable, context: LinkedHashMap<String, Any?>)

    fun onSeek()

    /**
     * Gets the PlaybackError thrown when every authorization flow has failed.
     */
    fun onFlowFailed(error: PlaybackError, context: Map<String, Any?>)

    fun onException(error: Throwable?, context: Map<String, Any?>?)

    fun onSessionError(sessionId: String, errorInfo: ErrorInfo?, error: String?)

    fun onStreamUrl(url: String)

    fun onLicenseRequest(url: String)

    /** Sets the session id */
    fun setSessionId(sessionId: String)

    /**
     * Called when the player is released.
     */
    fun onRelease()
}

/*
 * Decides when to hold system audio focus for a set of playback sessions and how to react when
 * focus changes. Each added session gets a coroutine that combines its relevant state changes with
 * its mute state into a needsFocus flag. The coroutine then either acquires focus or schedules a
 * debounced abandon. Abandon requests go through a StateFlow debounced by 200 ms. Focus callbacks
 * from the request handler pause, duck or mark for resume every session whose flag is set, and the
 * pre-duck volume and resume intent are kept in that session's FocusState.
 */
package com.evtetec.dmp.internal

import android.media.AudioManager
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.getSessionState
import com.jalnovo.sdk.pqoe.models.PlaybackPausedCause
import com.jalnovo.sdk.pqoe.models.PlaybackResumedCause
import logcat.LogPriority
import logcat.logcat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AudioFocusManager(
    private val audioManager: AudioManager,
    private val scope: CoroutineScope,
    private val audioFocusRequestHandler: AudioFocusRequestHandler = AudioFocusRequestHandler(audioManager),
) : AudioFocusRequestHandler.AudioFocusChangeListener {
    companion object {
        private const val TAG = "AudioFocusManager"
        /**
         * The debounced collector runs abandonAudioFocus only after the flag has stayed unchanged
         * for this long. abandonAudioFocus still returns early while any session needs focus.
         */
        private const val ABANDON_DEBOUNCE_MS = 200L
        /**
         * Only sessions louder than this are lowered to it. For example, 0.8 becomes 0.2 with 0.8
         * remembered, while 0.1 is left untouched.
         */
        internal const val DUCKING_VOLUME = 0.2f
    }

    /**
     * Per-session record. needsFocus holds the last computed value, resumeOnGain is set on
     * transient loss, job is the collecting coroutine, and restoreVolume is the volume before
     * ducking.
     */
    internal data class FocusState(
        var needsFocus: Boolean = false,
        var resumeOnGain: Boolean = false,
        var job: Job? = null,
        var restoreVolume: Float? = null,
    )

    private val abandonAudioFocusFlow = MutableStateFlow(false)

    /**
     * Holds one entry per added session. Both focus callbacks and the abandon checks read the
     * needsFocus values of every entry here.
     */
    internal val sessionToFocusState = mutableMapOf<PlaybackSession, FocusState>()
    /**
     * Tracks whether this manager believes it holds focus. Request results and every focus
     * callback update it.
     */
    private var acquired = false

    init {
        // Registering before any request ensures that focus callbacks reach this manager.
        audioFocusRequestHandler.listener = this

        scope.launch {
            abandonAudioFocusFlow
                .debounce(ABANDON_DEBOUNCE_MS)
                .collect {
                    abandonAudioFocus()
                }
        }
    }

    internal fun acquireAudioFocus() {
        // Changing the flag restarts the debounce window, so an abandon scheduled less than 200 ms
        // ago does not fire at its original time.
        abandonAudioFocusFlow.value = false

        // The handler is asked only when focus is not already held, so repeated calls while
        // acquired are no-ops.
        if (!acquired) {
            val requestResult = audioFocusRequestHandler.requestAudioFocus()

            if (requestResult) {
                logcat(LogPriority.INFO) { "Audio focus acquired" }
                acquired = true
            } else {
                // the audio focus request failed, so playback is not allowed
                sessionToFocusState.forEach { (session, state) ->
                    if (state.needsFocus) {
                        logcat(LogPriority.WARN) { "[${session.playbackSessionId}] Pausing playback due to audio focus request failure" }
                        // Only sessions currently flagged as needing focus are paused; idle or
                        // paused sessions are left alone.
                        session.pause(PlaybackPausedCause.player)
                    }
                }
            }
        }
    }

    internal fun abandonAudioFocus() {
        if (acquired) {
            val stillNeedsFocus = sessionToFocusState.values.any { it.needsFocus }
            // Focus is kept as long as at least one session still needs it.
            if (stillNeedsFocus) return

            logcat(LogPriority.INFO) { "Abandoning audio focus" }

            audioFocusRequestHandler.abandonAudioFocus()
            acquired = false
        }
    }

    internal fun abandonAudioFocusWithDebounce() {
        abandonAudioFocusFlow.value = true
    }

    /**
     * Adds a playback session to the [AudioFocusManager].  This session will now be considered
     * when audio focus changes effect playback.
     */
    fun addPlaybackSession(playbackSession: PlaybackSession) {
        logcat(LogPriority.DEBUG) { "[${playbackSession.playbackSessionId}] adding playback session" }

        val focusState = FocusState()
        sessionToFocusState[playbackSession] = focusState

        // States outside relevantForAudioFocus are dropped, so they leave the previous needsFocus
        // value in place.
        val sessionStateFlow: Flow<PlaybackSessionState> = playbackSession.events()
            .filterIsInstance<PlaybackSessionEvent.PlaybackSessionStateChangedEvent>()
            .map { it.newState }
            .filter { relevantForAudioFocus(it) }
        // A volume of exactly 0 counts as muted.
        val volumeMutedFlow = playbackSession.events()
            .filterIsInstance<PlaybackSessionEvent.VolumeEvent>()
            .map { it.volume == 0f }
        // start with the current mute state before any volume events arrive
        val isMutedFlow = volumeMutedFlow.onStart {
            emit(playbackSession.audioControl.muted)
        }

        focusState.job = scope.launch {
            // Each new relevant state cancels the previous inner mute flow and restarts it, and
            // onStart re-reads the current muted value. For example, Playing at volume 0.5 gives
            // true, then a volume event of 0 gives false, and Paused gives false whatever the
            // volume.
            sessionStateFlow.flatMapLatest { sessionState ->
                isMutedFlow.map { isMuted ->
                    logcat(TAG) { "[${playbackSession.playbackSessionId}] needsAudioFocus:${needsFocus(sessionState)} state:$sessionState isMuted:$isMuted" }
                    needsFocus(sessionState) && !isMuted
                }
            }.collect { needsFocus ->
                focusState.needsFocus = needsFocus

                // Abandoning is scheduled only when neither this session nor any other needs
                // focus. When this session no longer needs focus but another does, acquire is
                // called, which is a no-op while focus is held.
                if (!needsFocus && sessionToFocusState.values.none { it.needsFocus }) {
                    abandonAudioFocusWithDebounce()
                } else {
                    acquireAudioFocus()
                }
            }
        }
    }

    fun release() {
        // Collectors are cancelled before the map is cleared, so no later emission re-acquires
        // focus.
        sessionToFocusState.values.forEach { it.job?.cancel() }
        sessionToFocusState.clear()
        // This call is not debounced; with the map empty it releases focus at once if focus is
        // held.
        abandonAudioFocus()
    }

    /**
     * Removes a playback session from the [AudioFocusManager].  This session will no longer be
     * considered when audio focus changes effect playback.
     */
    fun removePlaybackSession(playbackSession: PlaybackSession) {
        logcat(LogPriority.DEBUG) { "[${playbackSession.playbackSessionId}] removing playback session" }

        // Removing a session that was never added does nothing beyond the focus check below.
        sessionToFocusState[playbackSession]?.job?.cancel()
        sessionToFocusState.remove(playbackSession)

        val stillNeedsFocus = sessionToFocusState.values.any { it.needsFocus }

        if (!stillNeedsFocus) {
            abandonAudioFocusWithDebounce()
        }
    }

    /**
     * @param newState the state of the session to check
     * @return true if audio focus will be required in this state
     */
    internal fun needsFocus(newState: PlaybackSessionState): Boolean = when (newState) {
        // Only these four active states require focus; every other state yields false.
        PlaybackSessionState.Starting,
        PlaybackSessionState.Playing,
        PlaybackSessionState.Rebuffering,
        PlaybackSessionState.Seeking,
        -> true
        else -> false
    }

    /**
     * @param newState The state of the Session to check
     * @return whether the state needs to be monitored for audio focus
     */
    internal fun relevantForAudioFocus(newState: PlaybackSessionState): Boolean = when (newState) {
        // Paused, Complete and Error pass the filter so that they clear needsFocus, since
        // needsFocus returns false for them.
        PlaybackSessionState.Starting,
        PlaybackSessionState.Playing,
        PlaybackSessionState.Rebuffering,
        PlaybackSessionState.Seeking,
        PlaybackSessionState.Paused,
        PlaybackSessionState.Complete,
        PlaybackSessionState.Error,
        -> true

        else -> false
    }

    override fun onAudioFocusGain() {
        logcat(LogPriority.INFO) { "Audio focus gained" }
        acquired = true

        // restoreVolume is cleared before the volume is set, so a later gain does not restore it a
        // second time.
        sessionToFocusState.forEach { (session, state) ->
            state.restoreVolume?.let { restoreVolume ->
                logcat(LogPriority.INFO) { "[${session.playbackSessionId}] Restoring volume to $restoreVolume after ducking" }
                state.restoreVolume = null
                session.audioControl.setVolume(restoreVolume)
            }

            // Only sessions flagged during a transient loss are resumed; a permanent loss never
            // sets this flag.
            if (state.resumeOnGain) {
                logcat(LogPriority.INFO) { "[${session.playbackSessionId}] Resuming playback after audio focus regained" }
                state.resumeOnGain = false
                session.resume(PlaybackResumedCause.player)
            }
        }
    }

    override fun onAudioFocusLoss() {
        logcat(LogPriority.INFO) { "Audio focus lost" }
        // After a permanent loss, sessions are paused without any resume being scheduled.
        acquired = false

        sessionToFocusState.forEach { (session, state) ->
            if (state.needsFocus) {
                logcat(LogPriority.INFO) { "[${session.playbackSessionId}] Pausing playback due to audio focus loss" }
                session.pause(PlaybackPausedCause.player)
            }
        }
    }

    override fun onAudioFocusLossCanDuck() {
        logcat(LogPriority.INFO) { "Audio focus lost transiently - can duck" }
        acquired = false

        sessionToFocusState.forEach { (session, state) ->
            if (state.needsFocus) {
                val audioControl = session.audioControl
                val oldVolume = audioControl.volume

                // If a second duck arrives while the volume is already 0.2, the condition fails
                // and the original restoreVolume is kept.
                if (oldVolume > DUCKING_VOLUME) {
                    state.restoreVolume = oldVolume

                    logcat(LogPriority.INFO) { "[${session.playbackSessionId}] Ducking volume from $oldVolume to $DUCKING_VOLUME" }
                    audioControl.setVolume(DUCKING_VOLUME)
                }
            }
        }
    }

    override fun onAudioFocusLossTransiently() {
        logcat(LogPriority.INFO) { "Audio focus lost transiently" }
        acquired = false

        sessionToFocusState.forEach { (session, state) ->
            if (state.needsFocus) {
                // Only a session that was actually Playing will resume on gain; one that was
                // Seeking, Rebuffering or Starting is paused without later resuming.
                state.resumeOnGain = session.getSessionState() == PlaybackSessionState.Playing

                logcat(LogPriority.INFO) { "[${session.playbackSessionId}] Pausing playback due to transient audio focus loss, resumeOnGain:${state.resumeOnGain}" }
                session.pause(PlaybackPausedCause.player)
            }
        }
    }
}

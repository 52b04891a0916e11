package com.solrotix.disney.media.player.viewmodel

import androidx.lifecycle.ViewModel
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.ScrubResultInfo
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.media.init.error.PlaybackError
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The player's shared event source: the player view model writes these flows and every player
 * feature view model reads them.
 */
class MediaPlayerViewModel : ViewModel() {

    /**
     * Left public and mutable, so outside code can emit programs directly; currentProgramState is
     * the read-only view.
     */
    val currentProgram = MutableStateFlow<TimelineInfoWrapper?>(null)
    val currentProgramState: StateFlow<TimelineInfoWrapper?> = currentProgram.asStateFlow()

    /**
     * The timeline the features follow: the current program's timeline.
     */
    val contentState: StateFlow<TimelineInfoWrapper?> = currentProgramState

    /**
     * The current playback session, null while none is held.
     */
    val errorState = MutableStateFlow<PlaybackSessionControl?>(null)

    /**
     * replay = 1 lets a late collector see the most recent player event; when 256 buffered events
     * are pending, the oldest is dropped instead of suspending the emitter.
     */
    val playerEvents = MutableSharedFlow<PlaybackSessionEvent?>(
        replay = 1,
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val playerEventState: SharedFlow<PlaybackSessionEvent?> = playerEvents.asSharedFlow()

    /**
     * The playback state of the current session; Created until a session reports another.
     */
    val videoIdState = MutableStateFlow(PlaybackSessionState.Created)

    /**
     * The media data being played.
     */
    val selectedAiringState = MutableStateFlow<MediaPlayerLoadData?>(null)

    /**
     * The airing chosen for playback with the airings it was picked from.
     */
    val airingIdState = MutableStateFlow<DmpAiringsWrapper?>(null)

    private val _isBuffering = MutableStateFlow(false)
    val isBufferingState: StateFlow<Boolean> = _isBuffering.asStateFlow()

    /**
     * Cue events of the session; null marks a load rather than a cue. The 256 extra slots let
     * tryEmit succeed without a collector keeping up; with the default SUSPEND policy, emit
     * suspends once they are full.
     */
    val seekEvents = MutableSharedFlow<PlaybackSessionEvent.CueEvent?>(extraBufferCapacity = 256)
    val seekEventState: SharedFlow<PlaybackSessionEvent.CueEvent?> = seekEvents.asSharedFlow()

    /**
     * Errors raised while a session is created.
     */
    val pauseEvents = MutableSharedFlow<ErrorInfo?>( extraBufferCapacity = 256 )
    val pauseEventState: SharedFlow<ErrorInfo?> = pauseEvents.asSharedFlow()

    /**
     * Errors of the playback service.
     */
    val resumeEvents = MutableSharedFlow<PlaybackError?>( extraBufferCapacity = 256 )
    val resumeEventState: SharedFlow<PlaybackError?> = resumeEvents.asSharedFlow()

    /**
     * Ended programs while no series is set. With no replay or buffer, emit here suspends until
     * every subscriber has received the value and drops it if there are none.
     */
    val playbackStateEvents = MutableSharedFlow<PlaybackSessionEvent.ProgramEndedEvent>()

    /**
     * Ended programs while a series is set.
     */
    val volumeEvents = MutableSharedFlow<PlaybackSessionEvent.ProgramEndedEvent>()

    /**
     * Profile events of the session.
     */
    val retryEvents = MutableSharedFlow<PlaybackSessionEvent.ProfileEvent>()
    val retryEventState: SharedFlow<PlaybackSessionEvent.ProfileEvent> = retryEvents.asSharedFlow()

    /**
     * Results of scrubbing the timeline.
     */
    val adEvents = MutableSharedFlow<ScrubResultInfo>()
    val adEventState: SharedFlow<ScrubResultInfo> = adEvents.asSharedFlow()

    private val _seriesIdState = MutableStateFlow<String?>(null)

    /**
     * Applied media preferences, with no details.
     */
    val castEvents = MutableSharedFlow<Unit>()

    /**
     * An empty string, not null, stands for "no error message".
     */
    private val _errorMessage = MutableStateFlow<String>("")
    val errorMessageState: StateFlow<String> = _errorMessage.asStateFlow()


}

package com.solrotix.disney.media.player.viewmodel

import androidx.lifecycle.ViewModel
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.watchespn.sdk.Airing
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class MediaPlayerViewModel : ViewModel() {

    private val _contentState = MutableStateFlow<PlayerContent?>(null)
    val contentState: StateFlow<PlayerContent?> = _contentState.asStateFlow()

    private val _errorState = MutableStateFlow<PlayerError?>(null)
    val errorState: StateFlow<PlayerError?> = _errorState.asStateFlow()

    /**
     * replay = 1 lets a late collector see the most recent player event; when 256 buffered events
     * are pending, the oldest is dropped instead of suspending the emitter.
     */
    private val _playerEvents = MutableSharedFlow<PlayerEvent>(
        replay = 1,
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val playerEventState: SharedFlow<PlayerEvent> = _playerEvents.asSharedFlow()

    /**
     * Left public and mutable, so outside code can emit programs directly; currentProgramState is
     * the read-only view.
     */
    val currentProgram = MutableStateFlow<TimelineInfoWrapper?>(null)
    val currentProgramState: StateFlow<TimelineInfoWrapper?> = currentProgram.asStateFlow()

    private val _videoIdState = MutableStateFlow<String?>(null)
    val videoIdState: StateFlow<String?> = _videoIdState.asStateFlow()

    private val _selectedAiring = MutableStateFlow<Airing?>(null)
    val selectedAiringState: StateFlow<Airing?> = _selectedAiring.asStateFlow()

    private val _isBuffering = MutableStateFlow(false)
    val isBufferingState: StateFlow<Boolean> = _isBuffering.asStateFlow()

    /**
     * The 256 extra slots let tryEmit succeed without a collector keeping up; with the default
     * SUSPEND policy, emit suspends once they are full.
     */
    private val _seekEvents = MutableSharedFlow<SeekEvent>(extraBufferCapacity = 256)
    val seekEventState: SharedFlow<SeekEvent> = _seekEvents.asSharedFlow()

    private val _pauseEvents = MutableSharedFlow<PauseEvent>( extraBufferCapacity = 256 )
    val pauseEventState: SharedFlow<PauseEvent> = _pauseEvents.asSharedFlow()

    private val _resumeEvents = MutableSharedFlow<ResumeEvent>( extraBufferCapacity = 256 )
    val resumeEventState: SharedFlow<ResumeEvent> = _resumeEvents.asSharedFlow()

    /**
     * With no replay or buffer, emit here suspends until every subscriber has received the value
     * and drops it if there are none.
     */
    private val _playbackStateEvents = MutableSharedFlow<PlaybackStateEvent>()

    private val _volumeEvents = MutableSharedFlow<VolumeEvent>()

    private val _retryEvents = MutableSharedFlow<RetryEvent>()
    val retryEventState: SharedFlow<RetryEvent> = _retryEvents.asSharedFlow()

    private val _adEvents = MutableSharedFlow<AdEvent>()
    val adEventState: SharedFlow<AdEvent> = _adEvents.asSharedFlow()

    private val _seriesIdState = MutableStateFlow<String?>(null)

    private val _castEvents = MutableSharedFlow<CastEvent>()

    /**
     * An empty string, not null, stands for "no error message".
     */
    private val _errorMessage = MutableStateFlow<String>("")
    val errorMessageState: StateFlow<String> = _errorMessage.asStateFlow()


}

/*
 * Holds the play/pause button's state store and keeps it in step with the player's playback state
 * and loaded content. Two intent coroutines each run a collector that pushes reducers into the
 * store. The pause and resume actions read the session and airing flows that are exposed here.
 */
package com.solrotix.disney.media.player.features.playpause

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlayPauseButtonViewModel(
    initialState: PlayPauseButtonViewState,
    playbackStateFlow: MutableStateFlow<PlaybackSessionState>,
    sessionFlow: MutableStateFlow<PlaybackSessionControl?>,
    savedState: SavedStateHandle,
    contentFlow: MutableStateFlow<MediaPlayerLoadData?>,
    airingStateFlow: MutableStateFlow<DmpAiringsWrapper?>,
) : ViewModel() {

    /**
     * Exposed read-only so the pause and resume actions can reach the current session.
     */
    val sessionFlow: StateFlow<PlaybackSessionControl?> = sessionFlow
    val airingStateFlow: StateFlow<DmpAiringsWrapper?> = airingStateFlow

    val store = createViewModel(
        initialState = initialState,
        savedStateHandle = savedState,
        intentDispatcher = Dispatchers.Default
    )

    init {
        store.launchIntent {
            playbackStateFlow.collect(PlaybackStateCollector(this@PlayPauseButtonViewModel, this))
        }

        // Both collectors write whole replacement states, so whichever flow emitted last decides
        // the button.
        store.launchIntent {
            contentFlow.collect(ContentStateCollector(this@PlayPauseButtonViewModel, this))
        }
    }
}

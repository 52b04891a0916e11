/*
 * Mirrors player flows into a DebugOverlayViewState for the debug overlay. Each flow is collected
 * in its own coroutine, and every emission becomes a reduce on the store, so the state changes
 * only through the store. playbackState and session both write playerState, so the latest emission
 * from either one wins. Both error flows write errorInfo as the error's string form, so a
 * session-creation error and a service error overwrite each other. Only playerState, errorInfo and
 * resolution are set here.
 */
package com.solrotix.disney.media.player.features.debug

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionEvent
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.createViewModel
import com.solrotix.mvi.reduce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DebugOverlayViewModel(
    initialState: DebugOverlayViewState,
    savedStateHandle: SavedStateHandle,
    playbackState: StateFlow<PlaybackSessionState>,
    session: StateFlow<PlaybackSessionControl?>,
    sessionCreationErrors: Flow<ErrorInfo>,
    playbackServiceErrors: Flow<PlaybackError>,
    profileEvents: SharedFlow<PlaybackSessionEvent.ProfileEvent>
): ViewModel(){

    val store = createViewModel(initialState, savedStateHandle, Dispatchers.Default)

    init {
        viewModelScope.launch {
            // Each emission launches a separate intent instead of reducing inline in this
            // collector.
            playbackState.collect { state ->
                store.launchIntent { reduce { copy(playerState = state) } }
            }
        }
        viewModelScope.launch {
            sessionCreationErrors.collect { error ->
                store.launchIntent { reduce { copy(errorInfo = error.toString()) } }
            }
        }
        viewModelScope.launch {
            playbackServiceErrors.collect { error ->
                store.launchIntent { reduce { copy(errorInfo = error.toString()) } }
            }
        }
        viewModelScope.launch {
            session.collect { session ->
                store.launchIntent {
                    // A null session gives a null state, which clears any previous value.
                    val state = session?.sessionState()
                    reduce { copy(playerState = state) }
                }
            }
        }

        // Unlike the flows above, profile events are collected inside a single store intent and
        // reduced directly on each event, so this collection runs for as long as that intent does.
        store.launchIntent {
            profileEvents.collect { event ->
                reduce { copy(resolution = event.toString()) }
            }
        }
    }
}

package com.solrotix.disney.media.player.features.visibility

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.disney.media.player.viewmodel.PlayerIntent
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class VisibilityViewModel internal constructor(
    initialState: VisibilityViewState,
    private val playbackStateFlow: StateFlow<PlaybackSessionState>,
    savedStateHandle: SavedStateHandle,
    contentFlow: StateFlow<MediaPlayerLoadData?>,
    sessionCreationErrors: SharedFlow<ErrorInfo?>,
) : ViewModel() {

    /**
     * Pending scrub auto-hide; cancelled before a replacement so only the latest countdown can
     * fire.
     */
    private var hideJob: Job? = null

    /**
     * State updates run on Dispatchers.Default, not the main thread.
     */
    val mvi = createViewModel(
        initialState,
        savedStateHandle,
        Dispatchers.Default
    )

    init {

        // The visibility should always be hidden in the event of an error.
        mvi.launchIntent {
            playbackStateFlow.collect {
                // Only the Error state changes visibility; every other playback state leaves it as
                // it is.
                if (it == PlaybackSessionState.Error) updateState(HideReducer())
            }
        }

        mvi.launchIntent {
            contentFlow.collect {
                // Update the controls' visibility whenever the content changes
                updateState(HideReducer())
            }
        }

        mvi.launchIntent {
            // Null emissions mean no error and are ignored.
            sessionCreationErrors.collect {
                // Update the controls' visibility when the session could not be created
                if (it != null) {
                    updateState(HideReducer())
                }
            }
        }
    }

    fun handleIntent(intent: PlayerIntent) {

        if (intent is PlayerIntent.Scrub) {
            // Scrubbing while hidden starts no timer; only visible controls get the 3000 ms
            // auto-hide.
            if (mvi.getState().value.visible) {
                // Cancelling first makes each scrub restart the 3000 ms countdown instead of
                // stacking several hides.
                hideJob?.cancel()
                hideJob = null

                hideJob = mvi.launchIntent {
                    // Delay for 3 seconds.
                    delay(3000)

                    // Change controls visibility state changed to false (hidden).
                    updateState(HideReducer())
                }
            }
        } else if (intent == PlayerIntent.ToggleControlsVisibility) {
            // A manual toggle drops any pending scrub timer so it cannot hide controls just shown.
            hideJob?.cancel()
            hideJob = null


            // Change visibility of controls
            mvi.launchIntent {
                // Visible controls are hidden; hidden ones are shown and hide again after the timer.
                updateState {
                    if (visible) {
                        VisibilityViewStates.HIDDEN
                    } else {
                        restartHideTimer()
                        VisibilityViewStates.VISIBLE
                    }
                }
            }
        } else if (intent == PlayerIntent.ShowControlsBriefly) {
            // This path leaves hideJob untouched, so an earlier scrub timer can still fire.
            mvi.launchIntent {
                updateState {
                    restartHideTimer()
                    VisibilityViewStates.VISIBLE
                }
            }
        }
    }

    private fun showThenHideAfterTimer(): Job =
        mvi.launchIntent {
            // Delay for 3 seconds.
            delay(3000)

            // Update visibility state of controls.
            updateState(HideReducer())
        }

    /**
     * Cancels a pending hide and starts the timer again, so the controls stay for the full 3000 ms.
     */
    private fun restartHideTimer() {
        hideJob?.cancel()
        hideJob = null
        hideJob = showThenHideAfterTimer()
    }
}

/*
 * Holds the loading view state in an MVI store and, when created, launches four intents that each
 * collect one source: playback state, playback requests, session creation errors and playback
 * service errors. Every source ends in updateState, so all state changes go through
 * LoadingStateReducer. playbackUrl is shared mutable state between these intents. The request
 * collector writes it, and the reducer reads it whenever any source rebuilds the state.
 */
package com.solrotix.disney.media.player.features.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.media.init.error.PlaybackError
import com.solrotix.mvi.DefaultMviViewModel
import com.solrotix.mvi.createViewModel
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoadingViewModel internal constructor(
    initialState: LoadingViewState,
    playbackStateFlow: MutableStateFlow<PlaybackSessionState>,
    owner: SavedStateHandle,
    sessionCreationErrors: SharedFlow<ErrorInfo?>,
    playbackRequests: FilteredLoadingFlow,
    playbackServiceErrors: SharedFlow<PlaybackError?>,
) : ViewModel() {

    /**
     * Stays null until the first playback request arrives, so any state built before that has a
     * null contentId.
     */
    internal var playbackUrl: String? = null
    internal val playbackState: StateFlow<PlaybackSessionState> = playbackStateFlow

    val store: DefaultMviViewModel<LoadingViewState> =
        createViewModel(initialState, owner, Dispatchers.Default)

    init {
        store.launchIntent {
            PlaybackStateObserver(this, this@LoadingViewModel).observe()
        }
        store.launchIntent {
            PlaybackRequestObserver(this, playbackRequests, this@LoadingViewModel).observe()
        }
        store.launchIntent {
            SessionErrorObserver(sessionCreationErrors, this@LoadingViewModel).observe(this)
        }
        store.launchIntent {
            PlaybackErrorObserver(playbackServiceErrors, this@LoadingViewModel).observe(this)
        }
    }

    internal suspend fun updateState(
        scope: MviViewModel2<LoadingViewState>,
        showLoading: Boolean,
        retry: Boolean,
    ) {
        // The reducer ignores the previous state and overwrites all three fields on each call. For
        // example, showLoading=true and retry=false give loading=true, hasError=false and
        // contentId set to the current playbackUrl.
        scope.updateState(LoadingStateReducer(showLoading, this, retry))
    }
}

package com.solrotix.disney.media.player.features.loading

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.ErrorInfo
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.media.init.error.PlaybackError2
import com.solrotix.mvi.DefaultMviViewModel2
import com.solrotix.mvi.MviHelpers
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class LoadingViewModel(
    initialState: LoadingViewState,
    playbackStateFlow: MutableStateFlow<PlaybackSessionState>,
    owner: SavedStateHandle,
    sessionCreationErrors: MutableSharedFlow<ErrorInfo?>,
    playbackRequests: FilteredLoadingFlow,
    playbackServiceErrors: MutableSharedFlow<PlaybackError2?>,
) : ViewModel() {

    /**
     * Written by PlaybackUrlCollector and read by each reducer; it stays null until the first
     * playback request.
     */
    internal var playbackUrl: String? = null
    internal val playbackState: StateFlow<PlaybackSessionState> = playbackStateFlow

    private val store: DefaultMviViewModel2<LoadingViewState> =
        MviHelpers.createViewModel(this, initialState, owner, Dispatchers.Default)

    /**
     * Each observer runs in its own intent, so the four collections proceed together instead of
     * one blocking the rest.
     */
    init {
        store.launchIntent { scope ->
            PlaybackStateObserver(scope, this).observe()
        }
        store.launchIntent { scope ->
            PlaybackRequestObserver(scope, playbackRequests, this).observe()
        }
        store.launchIntent { scope ->
            SessionErrorObserver(sessionCreationErrors, this).observe(scope)
        }
        store.launchIntent { scope ->
            PlaybackErrorObserver(playbackServiceErrors, this).observe(scope)
        }
    }

    /**
     * All observers pass through here, so the last update from any source wins, and the current
     * playbackUrl is always kept.
     */
    internal suspend fun updateState(
        scope: MviViewModel2<LoadingViewState>,
        showLoading: Boolean,
        retry: Boolean,
    ) {
        scope.updateState(LoadingStateReducer(showLoading, this, retry))
    }
}

package com.solrotix.disney.media.player.features.jump

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.analytics.actions.ActionHandler
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.media.init.PlaybackSessionControl
import com.solrotix.mvi.createViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

/**
 * Jump buttons state holder; all inputs are flows supplied by the owning player view models.
 */
class JumpButtonsViewModel(
    initialState: JumpButtonsViewState,
    internal val playbackStateFlow: StateFlow<PlaybackSessionState>,
    val timelineFlow: StateFlow<TimelineInfoWrapper>,
    val sessionFlow: StateFlow<PlaybackSessionControl?>,
    val analyticsActionManager: ActionHandler,
    val airingFlow: StateFlow<DmpAiringsWrapper?>,
    savedStateHandle: SavedStateHandle,
    val seekingFlow: StateFlow<SeekingViewState>,
    val adBreakFlow: StateFlow<AdBreakViewState>,
    val onSeek: (Duration) -> Unit,
    private val contentMutableFlow: StateFlow<MediaPlayerLoadData?>
) : ViewModel() {
    /**
     * Intents run on Dispatchers.Default, so observers must not touch views directly.
     */
    val store = createViewModel(
        initialState = initialState,
        savedStateHandle = savedStateHandle,
        dispatcher = Dispatchers.Default
    )

    /**
     * Observers start at construction, so every flow passed in must already exist.
     */
    init {
        store.launchIntent(JumpSeekingObserver(this))
        store.launchIntent(JumpTimelineObserver(this))
        store.launchIntent(JumpPlayerStateObserver(this))
    }

    /**
     * Key joins videoId and title with a colon; missing content gives ":", so two empty loads
     * share a key.
     */
    fun contentKey(): String =
        "${contentMutableFlow.value?.videoId ?: ""}:${contentMutableFlow.value?.title ?: ""}"
}

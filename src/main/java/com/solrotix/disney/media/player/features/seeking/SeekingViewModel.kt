/*
 * Works out whether seeking is allowed and publishes it as SeekingViewState through an MVI store.
 * Three collectors share the playbackStarted flag: one sets it on Playing, one clears it and
 * disables seeking on each content emission, and one re-evaluates permission on each timeline
 * emission. Seeking stays off until Playing follows the latest content.
 */
package com.solrotix.disney.media.player.features.seeking

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineType
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.viewmodel.DmpAiringsWrapper
import com.solrotix.disney.media.player.viewmodel.MediaPlayerLoadData
import com.solrotix.mvi.createViewModel
import com.solrotix.mvi.reduce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow

class SeekingViewModel(
    initialState: SeekingViewState,
    val playbackStateFlow: StateFlow<PlaybackSessionState>,
    val timelineFlow: StateFlow<TimelineInfoWrapper?>,
    val airingStateFlow: StateFlow<DmpAiringsWrapper?>,
    savedStateHandle: SavedStateHandle,
    val contentFlow: StateFlow<MediaPlayerLoadData?>
) : ViewModel() {
    // Set once the player has reached the Playing state
    var playbackStarted = false

    private val intentDispatcher = Dispatchers.Default
    val store =
        createViewModel(
            initialState,
            savedStateHandle,
            intentDispatcher,
        )

    init {

        store.launchIntent {
            timelineFlow.collect {
                // Until Playing has been observed, any timeline emission forces seeking off
                // instead of evaluating the rules below.
                if (!playbackStarted) {
                    reduce(ResetPlaybackStartedReducer(this@SeekingViewModel))
                    return@collect
                }

                var allowed = false

                // Seeking depends on the timeline type, the airing's start-over flag and the player state
                val timelineInfo = it?.timelineInfo
                timelineInfo?.type?.let { type ->
                    val typeAllowed = when(type) {
                        // VOD allows seeking unless the airing explicitly forbids start-over, so a
                        // null airing gives null != false, which is true; live types need an
                        // explicit true.
                        TimelineType.Vod -> airingStateFlow.value?.airingToPlay?.allowStartOver() != false
                        TimelineType.LiveComplete -> airingStateFlow.value?.airingToPlay?.allowStartOver() == true
                        TimelineType.LiveSlide -> airingStateFlow.value?.airingToPlay?.allowStartOver() == true
                        else -> false
                    }

                    // Player state is read as its current value, not collected, so only timeline
                    // emissions re-evaluate permission here.
                    val playerAllowed = when (playbackStateFlow.value) {
                        PlaybackSessionState.Playing -> true
                        PlaybackSessionState.Paused -> true
                        PlaybackSessionState.Rebuffering -> true
                        PlaybackSessionState.Seeking -> true
                        else -> false
                    }
                    allowed = typeAllowed && playerAllowed && playbackStarted
                }

                reduce(SeekAllowedReducer(allowed))
            }
        }

        store.launchIntent {
            playbackStateFlow.collect { playerState ->
                if(playerState == PlaybackSessionState.Playing) {
                    playbackStarted = true
                }
            }
        }

        store.launchIntent {
            contentFlow.collect {
                // Each content emission, including the current value a StateFlow emits on
                // collection, clears the started flag and disables seeking until Playing is seen
                // again.
                reduce(SeekingCallback(this@SeekingViewModel))
            }
        }
    }
}

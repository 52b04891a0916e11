package com.solrotix.disney.media.player.features.subtitles

import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.mvi.MviViewModel2

class SessionStateCollector(private val viewModel: SubtitleViewModel) {


    suspend fun collect(state : MviViewModel2<SubtitleViewState>) {

        viewModel.playbackState.collect { playbackSessionState ->
            when (playbackSessionState) {

                // Every state outside active playback, null included, marks the view as
                // initialized, so a later session will not force captions on.
                null, PlaybackSessionState.Created, PlaybackSessionState.Preparing, PlaybackSessionState.Prepared,
                PlaybackSessionState.Starting, PlaybackSessionState.Complete, PlaybackSessionState.Released,
                PlaybackSessionState.Error -> {
                    viewModel.initialized = true
                    state.updateState { copy(cueEvent = null) }

                }

                PlaybackSessionState.Playing, PlaybackSessionState.Paused, PlaybackSessionState.Rebuffering,
                PlaybackSessionState.Seeking -> {

                    // Active playback clears initialized, which lets the next session force
                    // captions on again.
                    viewModel.initialized = false

                    // Null means off, so captions are only reapplied if they were explicitly
                    // enabled.
                    val currentlyToggled = viewModel.captionsEnabled ?: false

                    viewModel.mvi.launchIntent {
                        RefreshCaptionsPreferenceCollector(viewModel, currentlyToggled, false).collect(this)
                    }

                }
            }

        }
    }
}

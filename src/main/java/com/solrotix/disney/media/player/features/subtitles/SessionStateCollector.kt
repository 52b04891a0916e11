package com.solrotix.disney.media.player.features.subtitles

import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.mvi.MviViewModel2

class SessionStateCollector(private val viewModel: SubtitleViewModel) {


    suspend fun collect(state : MviViewModel2<SubtitleViewState>) {

        viewModel.playbackState.collect { playbackSessionState ->
            when (playbackSessionState) {

                // Every state outside active playback, null included, marks the view as
                // initialized, so the next playback state applies the captions setting once.
                null, PlaybackSessionState.Created, PlaybackSessionState.Preparing, PlaybackSessionState.Prepared,
                PlaybackSessionState.Starting, PlaybackSessionState.Complete, PlaybackSessionState.Released,
                PlaybackSessionState.Error -> {
                    viewModel.initialized = true
                    state.updateState { copy(cueEvent = null) }

                }

                PlaybackSessionState.Playing, PlaybackSessionState.Paused, PlaybackSessionState.Rebuffering,
                PlaybackSessionState.Seeking -> {

                    // Only the first playback state after initialized was set applies captions, so a
                    // play or pause later keeps what the user chose; clearing initialized also lets
                    // a session that starts during playback force captions on.
                    if (viewModel.initialized) {
                        viewModel.initialized = false

                        // Captions are on when the system captioning setting or the stored switch
                        // turns them on, as for a session that PlayerInitCollector forces.
                        val currentlyToggled = viewModel.captionsPreferred

                        viewModel.mvi.launchIntent {
                            RefreshCaptionsPreferenceCollector(viewModel, currentlyToggled, false).collect(this)
                        }
                    }

                }
            }

        }
    }
}

/*
 * Maps each playback session state the player reports to a button state and applies it to the
 * store as a replacing reducer.
 */
package com.solrotix.disney.media.player.features.playpause

import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector

internal class PlaybackStateCollector(
    viewModel: PlayPauseButtonViewModel,
    private val store: MviViewModel2<PlayPauseButtonViewState>
) : FlowCollector<PlaybackSessionState?> {

    @Suppress("ComplexMethod")
    override suspend fun emit(value: PlaybackSessionState?) {
        when (value) {
            // Setup and transitional states, and a missing state, all show buffering.
            PlaybackSessionState.Created,
            PlaybackSessionState.Prepared,
            PlaybackSessionState.Preparing,
            PlaybackSessionState.Rebuffering,
            PlaybackSessionState.Seeking,
            PlaybackSessionState.Starting,
            null -> store.updateState(BufferingStateReducer())

            // A paused session shows PLAY, the control that would start it again.
            PlaybackSessionState.Paused -> store.updateState(PlayStateReducer())

            // Ended, failed or released sessions also fall back to PLAY.
            PlaybackSessionState.Complete,
            PlaybackSessionState.Error,
            PlaybackSessionState.Released -> store.updateState {
                PlayPauseButtonViewState(
                    state = PlayPauseState.PLAY
                )
            }

            // Only Playing shows PAUSE.
            PlaybackSessionState.Playing -> store.updateState {
                PlayPauseButtonViewState(
                    state = PlayPauseState.PAUSE
                )
            }
        }
    }
}

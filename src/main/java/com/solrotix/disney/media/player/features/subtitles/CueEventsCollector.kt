/*
 * Copies each cue event from a shared flow into the subtitle view state's cueEvent, null included,
 * so a null clears the cue.
 */
package com.solrotix.disney.media.player.features.subtitles

import com.evtetec.dmp.PlaybackSessionEvent
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.SharedFlow

class CueEventsCollector(
    private val flow: SharedFlow<PlaybackSessionEvent.CueEvent?>,
    private val viewModel: SubtitleViewModel
) {

    suspend fun collect(state: MviViewModel2<SubtitleViewState>) {
        // A SharedFlow never completes, so this suspends until the coroutine is cancelled.
        flow.collect {
            state.updateState { copy(cueEvent = it) }
        }
    }
}

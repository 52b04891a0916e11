/*
 * Restarts playback on the current session, choosing between a plain resume and a seek to live
 * based on the airing to play.
 */
package com.solrotix.disney.media.player.features.playpause

import com.evtetec.dmp.SeekCause
import com.solrotix.mvi.MviViewModel2

internal class ResumePlayerAction(
    private val viewModel: PlayPauseButtonViewModel,
) : suspend (MviViewModel2<PlayPauseButtonViewState>) -> Unit {
    override suspend fun invoke(store: MviViewModel2<PlayPauseButtonViewState>) {
        // A missing wrapper or airing falls through to a plain resume; a missing session makes
        // either branch a no-op.
        val airing = viewModel.airingStateFlow.value?.airingToPlay
        // Airings without start-over support resume by jumping back to the live edge.
        if (airing != null && !airing.allowStartOver()) {
            viewModel.sessionFlow.value?.seekTo(0L, SeekCause.GoToLive, true)
        } else {
            viewModel.sessionFlow.value?.resume()
        }
    }
}

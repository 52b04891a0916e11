/*
 * Applies a caption on/off choice through the view model, sends an event describing it, then
 * updates the view state.
 */
package com.solrotix.disney.media.player.features.subtitles

import com.solrotix.disney.media.player.analytics.actions.PlaybackPhase
import com.solrotix.mvi.MviViewModel2

class RefreshCaptionsPreferenceCollector(private val viewModel: SubtitleViewModel,
                                         private val enabled: Boolean,
                                         private val notifyUser: Boolean) {


    suspend fun collect(state : MviViewModel2<SubtitleViewState>) {

        viewModel.applyPreferredSubtitle(enabled)

        // With notifyUser, only enabled sends the START effect, so enabled=false sends nothing;
        // without notifyUser, a SubtitleToggleAction carries either value.
        if(enabled && notifyUser) {
            state.sendEvent { ClosedCaptioning(PlaybackPhase.START) }
        }
        else if(!notifyUser) {
            state.sendEvent(SubtitleToggleAction(enabled))
        }

        state.updateState(SubtitleUpdateFunction(enabled, viewModel))

    }

}

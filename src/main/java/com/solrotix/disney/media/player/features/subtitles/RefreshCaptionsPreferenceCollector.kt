package com.solrotix.disney.media.player.features.subtitles

import com.evtetec.prism.cards.ui.SubtitleActionFunction
import com.solrotix.mvi.MviViewModel2

class RefreshCaptionsPreferenceCollector(private val viewModel: SubtitlesViewModel,
                                         private val enabled: Boolean,
                                         private val notifyUser: Boolean) {


    suspend fun collect(state : MviViewModel2<SubtitleViewState>) {

        // The language is updated before any event or state change, so listeners see the new
        // setting.
        viewModel.updateCaptionsLanguage(enabled)

        // With notifyUser set and captions off, no event is sent at all.
        if(enabled && notifyUser) {
            state.sendEvent(SubtitleActionFunction(1))
        }
        else if(!notifyUser) {
            state.sendEvent(SubtitleToggleAction(enabled))
        }

        state.updateState(SubtitleUpdateFunction(enabled, viewModel))

    }

}

/*
 * Flips captions relative to the current view state, reports the new value to analytics and as an
 * event, then applies it and updates the state.
 */
package com.solrotix.disney.media.player.features.subtitles

import com.solrotix.disney.media.player.analytics.actions.AnalyticsAction
import com.solrotix.mvi.MviViewModel2

class ToggleCaptionsCollector(
    private val viewModel: SubtitleViewModel
) {

    suspend fun collect(state : MviViewModel2<SubtitleViewState>) {

        // Reads state before any update, so enabled=false here yields updatedEnabled=true.
        val updatedEnabled = !viewModel.mvi.getState().value.enabled

        viewModel.analyticsActionManager.handle(AnalyticsAction.ClosedCaptioning(updatedEnabled))
        state.sendEvent(SubtitleEventAction(updatedEnabled))

        viewModel.applyPreferredSubtitle(updatedEnabled)

        state.updateState(SubtitleRefreshFunction(updatedEnabled, viewModel))

    }
}

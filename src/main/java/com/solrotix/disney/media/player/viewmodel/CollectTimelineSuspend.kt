/*
 * Mirrors each timeline update from the debug settings into the player's view state.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.TimelineInfo
import com.solrotix.mvi.MviViewModel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun DisneyMediaPlayerViewModel.collectTimeline(
    mvi: MviViewModel<DisneyMediaPlayerViewState>
) {
    debugSettings?.timelineEvents?.collect(object : FlowCollector<TimelineInfo> {
        override suspend fun emit(value: TimelineInfo) {
            // The type is read before updateState, so the state-update lambda captures only that
            // value; the state is a copy with only timelineType changed.
            val type = value.type
            mvi.updateState {
                copy(
                    timelineType = type
                )
            }
        }
    })
}

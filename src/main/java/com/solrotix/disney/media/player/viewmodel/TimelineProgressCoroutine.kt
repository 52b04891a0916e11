/*
 * Applies one timeline update in a fixed order. It merges the timeline with the current program,
 * publishes the result to the shared program flow, updates MVI state, launches a follow-up intent,
 * refreshes ad breaks only while active, then sends the event.
 */
package com.solrotix.disney.media.player.viewmodel

import com.fentatia.player.exo.delegates.recovery.TimelineInfoEvent
import com.braze.managers.l2
import com.evtetec.dmp.TimelineInfo
import com.solrotix.mvi.MviViewModel2

suspend fun timelineProgressCoroutine(
    mvi: MviViewModel2<DisneyMediaPlayerState, DisneyMediaPlayerSideEffect>,
    viewModel: DisneyMediaPlayerViewModel,
    timelineInfo: TimelineInfo,
    forceSeek: Boolean
) {
    val timelineState = viewModel.combineTimelineWithProgram(timelineInfo)
    // isActive is read once, so the state update and the ad-break check see the same value.
    val isActive = timelineState.isActive.value
    viewModel.playerState.currentProgram.emit(timelineState)

    mvi.updateState(TimelineStateUpdater(timelineInfo, isActive, forceSeek))

    viewModel.mviStore.launchIntent(TimelineStateCoroutine(timelineState, null))

    if (isActive) {
        viewModel.updateSeekbarAdBreaks(l2(viewModel, 3))
    }
    mvi.sendEvent(TimelineInfoEvent(timelineInfo, 3))
}

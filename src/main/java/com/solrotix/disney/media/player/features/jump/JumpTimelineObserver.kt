package com.solrotix.disney.media.player.features.jump

import com.evtetec.dmp.PlaybackSessionState
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.filterNotNull

/**
 * Enables each jump button while the playhead has room on its side: back after the start of the
 * seekable window, forward before its furthest reachable position.
 */
internal class JumpTimelineObserver(private val viewModel: JumpButtonsViewModel) {

    suspend fun collect(store: MviViewModel2<JumpButtonsViewState>) {
        viewModel.timelineFlow.filterNotNull().collect { timeline ->
            store.updateState { withJumpBounds(timeline, viewModel.playbackStateFlow.value) }
        }
    }
}

/**
 * Both buttons stay disabled while no content plays (before start, after the end, on error);
 * otherwise they follow the playhead's place in the timeline.
 */
internal fun JumpButtonsViewState.withJumpBounds(
    timeline: TimelineInfoWrapper?,
    playbackState: PlaybackSessionState
): JumpButtonsViewState {
    val active = when (playbackState) {
        PlaybackSessionState.Playing, PlaybackSessionState.Paused,
        PlaybackSessionState.Rebuffering, PlaybackSessionState.Seeking -> true
        else -> false
    }
    if (!active || timeline == null) return copy(startEnabled = false, endEnabled = false)
    val info = timeline.adjustedTimelineInfo
    return copy(
        startEnabled = info.playheadPositionMs > info.adjustedStartTimeMs,
        endEnabled = info.playheadPositionMs < info.maxPlayheadPositionMs
    )
}

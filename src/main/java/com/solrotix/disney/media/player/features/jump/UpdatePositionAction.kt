/*
 * Performs one skip: it flags backForwardTapped, computes a clamped target from the timeline
 * snapshot, reports it through onSeek, asks the session to seek, then clears the flag.
 */
package com.solrotix.disney.media.player.features.jump

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.SeekCause
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.mvi.MviViewModel2
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class UpdatePositionAction(
    private val timeline: TimelineInfoWrapper,
    private val seekOffset: Duration,
    private val viewModel: JumpButtonsViewModel
) {
    suspend operator fun invoke(mviViewModel: MviViewModel2<JumpButtonsViewState>) {
        // Mark buttons as pending update:
        mviViewModel.updateState {
            copy(
                backForwardTapped = true
            )
        }

        // Seeking:
        val duration = timeline.adjustedDurationMs.inWholeMilliseconds
        // The target is clamped to the adjusted duration: a playhead of 5s minus 10s gives 0, and
        // 95s plus 10s in a 100s timeline gives 100000.
        val newPosition =
            (timeline.playheadPositionMs + seekOffset)
                .inWholeMilliseconds
                .coerceIn(0L..duration)
        val adjustedSeek = timeline.adjustedTimelineInfo.adjustedOffsetMs + newPosition
        // The shifted position is held between 0 and the numeric offsetInfo value, so an offset of
        // 30000 plus 100000 with a bound of 120000 gives 120000.
        val bounded = adjustedSeek.coerceIn(0L..(timeline.offsetInfo.value as Number).toLong())

        viewModel.onSeek(bounded.milliseconds)

        val session = viewModel.sessionFlow.value
        // Without a session only onSeek runs, and playback resumes after the seek only if the
        // state was Playing.
        if (session != null) {
            session.seek(
                positionMs = bounded,
                cause = SeekCause.Skip,
                shouldPlayAfterSeek = viewModel.playbackStateFlow.value == PlaybackSessionState.Playing
            )
        }

        // Mark buttons as no longer pending:
        mviViewModel.updateState {
            copy(
                backForwardTapped = false
            )
        }
    }
}

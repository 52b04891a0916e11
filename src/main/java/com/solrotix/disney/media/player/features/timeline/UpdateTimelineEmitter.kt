/*
 * Refreshes the timeline state from new timeline info during a scrub, and resets it to its
 * defaults otherwise. The active percentage follows the playhead, the current percentage keeps
 * lastPercentage when one is set, and the playhead is saved as seekPosition. The label is then
 * reformatted for live timelines, or when the view state is not scrubbing and playback is running.
 */
package com.solrotix.disney.media.player.features.timeline

import com.evtetec.dmp.PlaybackSessionState
import com.evtetec.dmp.TimelineType
import com.solrotix.disney.media.player.ui.utils.calculatePercentage
import com.solrotix.disney.media.player.extension.formatScrubLabel
import com.solrotix.mvi.MviViewModel2

internal suspend fun MviViewModel2<TimelineViewState>.UpdateTimelineEmitter(
    timelineModel: TimelineViewModel,
    timelineInfo: TimelineInfoWrapper,
) {
    // Outside a scrub, the state goes back to its defaults and the scrub-specific updates
    // below are skipped.
    if (!timelineModel.scrubbing) {
        updateState { TimelineViewState() }
        return
    }

    // Any timeline type other than Vod is treated as live.
    val isLive = timelineInfo.timelineInfo.type != TimelineType.Vod

    val lastKnownPlayheadPositionPercentage =
        timelineModel.lastPercentage ?: calculatePercentage(
            timelineInfo.playheadPositionMs,
            timelineInfo.adjustedDurationMs
        )
    val playbackPositionPercentage = calculatePercentage(
        timelineInfo.playheadPositionMs,
        timelineInfo.adjustedDurationMs
    )

    updateState {
        copy(
            activePositionPercentage = playbackPositionPercentage,
            currentPositionPercentage = lastKnownPlayheadPositionPercentage,
        )
    }
    timelineModel.seekPosition = timelineInfo.playheadPositionMs

    val isScrubbing = getState().value.isScrubbing
    // A paused session counts as playing for the label refresh.
    val isPlaying =
        (timelineModel.isPlaying() || timelineModel.playbackState.value == PlaybackSessionState.Paused)

    if (isLive || (!isScrubbing && isPlaying)) {
        updateState { formatScrubLabel(timelineInfo, lastKnownPlayheadPositionPercentage) }
    }
}

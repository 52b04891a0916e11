/*
 * Wraps a target and a kind in one-argument function form. Kind 0 resets a DRM delegate's retry
 * count from a Boolean. Any other kind treats the target as timeline info and returns a copy of
 * the view state with new seekbar values. The state is rebuilt through nested copies from the
 * inside out, so only the seekbar's progress and currentPosition change.
 */
package com.fentatia.player.exo.delegates.recovery

import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.disney.media.player.ui.utils.formatPosition
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RecoveryStateFunction(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> DrmPlaybackErrorRecoveryDelegate.resetRetryCount(target as DrmPlaybackErrorRecoveryDelegate, value as Boolean)
            else -> {
                val wrappedTimeline = target as TimelineInfoWrapper
                val currentState = value as DisneyMediaPlayerViewState
                val footerControls = currentState.footerControlsUiState
                val seekbarState = footerControls.mediaSeekbarUiState
                val adjustedDuration = wrappedTimeline.adjustedDurationMs.inWholeMilliseconds
                // The fraction is position divided by the adjusted duration in milliseconds and is
                // held within 0..1. For example, 30000 against 120000 gives 0.25, and a position
                // past the end is held at 1.0.
                val progressFraction = (
                    wrappedTimeline.adjustedTimelineInfo.position.toFloat() / adjustedDuration
                ).coerceIn(
                    0.0f,
                    1.0f
                )
                val totalDuration = wrappedTimeline.adjustedDurationMs

                currentState.copy(
                    footerControlsUiState = footerControls.copy(
                        mediaSeekbarUiState = seekbarState.copy(
                            progress = progressFraction,
                            currentPosition = formatPosition(
                                wrappedTimeline.adjustedTimelineInfo.positionMs.toDuration(DurationUnit.MILLISECONDS),
                                totalDuration
                            )
                        )
                    )
                )
            }
        }
}

/*
 * Handles one scrub step. It writes the formatted scrub position, the scrub start and end, and the
 * scrubbing flag into the state. It then loads a thumbnail for the scrub position through the view
 * model.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.disney.media.player.extension.formatTimestamp
import com.solrotix.mvi.MviViewModel2
import kotlin.time.Duration

internal class ScrubIntent(
    private val viewModel: TimelineViewModel,
    private val scrubPosition: Duration,
    private val scrubStart: Duration,
    private val scrubEnd: Duration,
) {
    suspend operator fun invoke(scope: MviViewModel2<TimelineViewState>) {
        scope.updateState {
            copy(
                elapsedTimestamp = scrubPosition.formatTimestamp(),
                oldSeekPosition = scrubStart,
                currentSeekPosition = scrubEnd,
                isScrubbing = true,
            )
        }
        // The thumbnail load comes after the state update. With no session, no thumbnail or empty
        // thumbnail bytes, it sets the thumbnail to null.
        viewModel.loadThumbnail(scope, scrubPosition)
    }
}

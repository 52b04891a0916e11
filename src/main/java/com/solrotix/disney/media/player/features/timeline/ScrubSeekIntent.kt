/*
 * Forwards a scrub request for one seek position to the view model, which publishes the result
 * unless it is null or blocked.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.mvi.MviViewModel2
import kotlin.time.Duration

internal class ScrubSeekIntent(
    private val viewModel: TimelineViewModel,
    private val seekPosition: Duration,
) {

    suspend operator fun invoke(scope: MviViewModel2<TimelineViewState>) {
        viewModel.fetchScrubResult(seekPosition)
    }
}

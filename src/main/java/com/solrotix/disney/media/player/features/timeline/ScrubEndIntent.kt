/*
 * Ends a scrub by clearing the preview thumbnail and the scrubbing flag in the timeline state.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.mvi.MviViewModel2

internal class ScrubEndIntent {

    suspend operator fun invoke(scope: MviViewModel2<TimelineViewState>) {
        scope.updateState { copy(thumbnailBitmap = null, isScrubbing = false) }
    }
}

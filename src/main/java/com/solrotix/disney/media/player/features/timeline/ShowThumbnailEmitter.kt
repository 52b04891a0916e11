/*
 * Passes the state scope and position to loadThumbnail, which loads the thumbnail for that
 * position.
 */
package com.solrotix.disney.media.player.features.timeline

import com.solrotix.mvi.MviViewModel2
import kotlin.time.Duration

internal suspend fun TimelineViewModel.ShowThumbnailEmitter(
    scope: MviViewModel2<TimelineViewState>,
    thumbnailPosition: Duration,
) {
    loadThumbnail(scope, thumbnailPosition)
}

package com.solrotix.disney.media.player.features.timeline

import com.solrotix.mvi.MviViewModel2

context(MviViewModel2<TimelineViewState>)
/**
 * Needs both the view model and the MviViewModel2 receiver, which is passed on explicitly to
 * loadThumbnail.
 */
internal suspend fun TimelineViewModel.ShowThumbnailEmitter(
    thumbnailPosition: Long,
) {
    loadThumbnail(this@MviViewModel2, thumbnailPosition)
}

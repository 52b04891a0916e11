/*
 * Forwards a timeline info to the view model's getTimelineInfoWrapper and returns its untyped
 * result unchanged.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.TimelineInfo

/**
 * Continuation of getTimelineInfoWrapper().
 * Delegates to viewModel.getTimelineInfoWrapper().
 */
class GetTimelineInfoWrapperContinuation(
    private val viewModel: DisneyMediaPlayerViewModel,
) {
    /**
     * A null timelineInfo is passed on unchecked.
     */
    suspend fun getTimelineInfoWrapper(timelineInfo: TimelineInfo?): Any? {
        return viewModel.getTimelineInfoWrapper(timelineInfo)
    }
}

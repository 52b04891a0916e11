/*
 * On each non-null timeline value, while the view model holds no break info, resets the ad state
 * with the badge off; invoke passes its MviViewModel2 and the view model to a private collector.
 */
package com.solrotix.disney.media.player.features.ads

import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper
import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class AdBreakTimelineCollectorJob(
    private val timelineFlow: StateFlow<TimelineInfoWrapper?>,
    private val viewModel: AdBreakViewModel
) : suspend (MviViewModel2<AdBreakViewState>) -> Unit {

    override suspend fun invoke(mviViewModel: MviViewModel2<AdBreakViewState>) {
        // Collecting a StateFlow never ends normally, so this call stays suspended until its
        // coroutine is cancelled.
        timelineFlow.collect(TimelineCollector(viewModel, mviViewModel))
    }

    private class TimelineCollector(private val viewModel: AdBreakViewModel, private val mviViewModel: MviViewModel2<AdBreakViewState>) : FlowCollector<TimelineInfoWrapper?> {
        override suspend fun emit(value: TimelineInfoWrapper?) {
            // The new state is built fresh rather than copied, so inProgress, countdown and
            // learnMoreUrl return to their defaults along with adBadge.
            if (value == null) return
            // Only touches the state while no ad break is active
            mviViewModel.takeIf { viewModel.breakInfo == null }?.updateState { AdBreakViewState(adBadge = false) }
        }

    }
}

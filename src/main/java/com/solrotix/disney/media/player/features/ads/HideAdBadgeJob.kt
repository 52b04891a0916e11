/*
 * Clears the ad badge after a pause: invoke suspends its caller for 500 ms, then launches a store
 * intent with a fresh state.
 */
package com.solrotix.disney.media.player.features.ads

import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideAdBadgeJob(
    private val viewModel: AdBreakViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(500)
        viewModel.store.launchIntent(HideAdBadgeCollector())
    }

    class HideAdBadgeCollector : suspend (MviViewModel2<AdBreakViewState>) -> Unit {
        override suspend fun invoke(mviViewModel: MviViewModel2<AdBreakViewState>) {
            // Nothing is copied from the current state, so every other field also returns to its
            // default.
            mviViewModel.updateState { AdBreakViewState(adBadge = false) }
        }
    }
}

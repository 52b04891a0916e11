package com.solrotix.disney.media.player.features.jump

import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.flow.combine

/**
 * Shows the jump buttons only while seeking is allowed and no ad break is playing; during a
 * break the controls wait for it to end.
 */
internal class JumpSeekingObserver(private val viewModel: JumpButtonsViewModel) {

    suspend fun collect(store: MviViewModel2<JumpButtonsViewState>) {
        combine(viewModel.seekingFlow, viewModel.adBreakFlow) { seeking, adBreak ->
            !seeking.isSeekAllowed || adBreak.inProgress
        }.collect { gone ->
            store.updateState { copy(gone = gone) }
        }
    }
}

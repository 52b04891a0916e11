/*
 * Shows the right double-tap hint for one second: it sets showDoubleTabRight, suspends in delay,
 * then clears the flag in a second state update.
 */
package com.solrotix.disney.media.player.features.jump

import com.solrotix.mvi.MviViewModel2
import kotlinx.coroutines.delay

class ShowDoubleTapRightAction {

    suspend operator fun invoke(mviViewModel: MviViewModel2<JumpButtonsViewState>) {
        mviViewModel.updateState {
            copy(showDoubleTabRight = true)
        }

        // Wait one second before hiding it again.
        delay(1000L)

        mviViewModel.updateState {
            copy(showDoubleTabRight = false)
        }
    }
}

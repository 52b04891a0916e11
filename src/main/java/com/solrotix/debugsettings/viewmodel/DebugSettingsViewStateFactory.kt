package com.solrotix.debugsettings.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviViewStateFactory

/**
 * Converts results to viewState.
 */
class DebugSettingsViewStateFactory : MviViewStateFactory<MviResult, DebugSettingsViewState> {

    /**
     * Only Initialize yields the screen state; every other result keeps the incoming state, so
     * view state never changes afterward.
     */
    override fun create(mviViewState: DebugSettingsViewState, mviResult: MviResult): DebugSettingsViewState {
        return when(mviResult) {
            DebugSettingsResult.Initialize -> DebugSettingsViewState // the single instance of empty state

            else -> mviViewState // return current state
        }
    }
}

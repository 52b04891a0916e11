/*
 * Folds results into view state: only ConfigurationChanged updates the dark-mode flag, and copy
 * keeps any other fields; every other result returns the current state unchanged.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.mvi.MviViewStateFactory
import javax.inject.Inject

class OnboardingViewStateFactory @Inject constructor() : MviViewStateFactory<OnboardingResult, OnboardingViewState> {

    override fun create(currentViewState: OnboardingViewState,
                        result: OnboardingResult): OnboardingViewState =
            if (result is OnboardingResult.ConfigurationChanged)
                currentViewState.copy(isDarkModeEnabled = result.configuration.getDarkModeEnabled())
            else currentViewState

}

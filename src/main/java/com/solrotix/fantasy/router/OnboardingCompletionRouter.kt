package com.solrotix.fantasy.router

import com.evtetec.mvi.AndroidMviCycleFacade
import com.evtetec.mydisney.viewmodel.OnboardingRouterHandler
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState

import javax.inject.Inject

/** Catches the router actions for Onboarding
 *  and passes them up to the MVI Cycle
 */
class OnboardingCompletionRouter @Inject constructor(
    private val parentMviCycle: AndroidMviCycleFacade<MainViewIntent, MainActivityViewState>
) : OnboardingRouterHandler {

    /**
     * Onboarding completion is handled by the main cycle, not by the onboarding screen itself.
     */
    override fun completeOnboarding() {
        parentMviCycle.consume(MainViewIntent.CompleteOnboardingIntent)
    }
}

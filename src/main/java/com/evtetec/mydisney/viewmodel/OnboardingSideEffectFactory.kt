/*
 * Emits the Complete side effect only for a Complete result and null otherwise; both view states
 * are ignored, so NoOp and configuration results trigger nothing.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class OnboardingSideEffectFactory : MviSideEffectFactory<OnboardingResult, OnboardingViewState> {

    override fun create(result: OnboardingResult,
                        currentViewState: OnboardingViewState,
                        nextViewState: OnboardingViewState): OnboardingSideEffect.Complete? =
            if (result is OnboardingResult.Complete) OnboardingSideEffect.Complete else null

}

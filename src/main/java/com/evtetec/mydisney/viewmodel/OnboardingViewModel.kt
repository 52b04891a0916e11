/*
 * Hands the onboarding factories, default view state, error handler and bread crumber to the
 * generic MVI view model.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mydisney.view.OnboardingIntent

/**
 * The base constructor takes the default view state third, ahead of the side effect factory,
 * unlike this constructor's own parameter order.
 */
class OnboardingViewModel(
        resultFactory: OnboardingResultFactory,
        viewStateFactory: OnboardingViewStateFactory,
        sideEffectFactory: OnboardingSideEffectFactory,
        exceptionHandler: (Throwable) -> Unit,
        breadCrumber: BreadCrumber,
        defaultViewState: OnboardingViewState
) : AndroidMviViewModel<OnboardingIntent, OnboardingResult, OnboardingViewState>(
        resultFactory,
        viewStateFactory,
        defaultViewState,
        sideEffectFactory,
        exceptionHandler,
        breadCrumber)

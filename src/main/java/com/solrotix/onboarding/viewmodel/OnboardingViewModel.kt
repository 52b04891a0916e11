/*
 * Wires the onboarding pieces into AndroidMviViewModel, starting from OnboardingState.Initial and
 * using the shared OnboardingStateCombiner to rewrite intents.
 */
package com.solrotix.onboarding.viewmodel

import com.evtetec.mvi.AndroidMviViewModel
import com.evtetec.mvi.viewmodel.BreadCrumber
import unnamed.OnboardingAction
import unnamed.OnboardingActionProcessor
import unnamed.OnboardingIntent
import unnamed.OnboardingIntentProcessor
import unnamed.OnboardingReducer
import unnamed.OnboardingResult
import unnamed.OnboardingResultProcessor
import unnamed.OnboardingState

/**
 * The processors, reducer, onError and breadCrumber are forwarded unchanged in the base
 * constructor's positional order. Only the initial state and the combiner are fixed here.
 */
class OnboardingViewModel(
    intentProcessor: OnboardingIntentProcessor,
    actionProcessor: OnboardingActionProcessor,
    reducer: OnboardingReducer,
    resultProcessor: OnboardingResultProcessor,
    onError: (it: Throwable) -> Unit,
    breadCrumber: BreadCrumber
) : AndroidMviViewModel<OnboardingIntent, OnboardingAction, OnboardingResult, OnboardingState>(
  intentProcessor,
  actionProcessor,
  reducer,
  OnboardingState.Initial,
  OnboardingStateCombiner.instance,
  resultProcessor,
  onError,
  breadCrumber
)

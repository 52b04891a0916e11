/*
 * Replaces the Idle OnboardingIntent with Loading and passes every other intent through. ===
 * matches Idle by reference, and previous is not consulted.
 */
package com.solrotix.onboarding.viewmodel

import unnamed.BiFunction
import unnamed.OnboardingIntent

class OnboardingStateCombiner : BiFunction<OnboardingIntent, OnboardingIntent, OnboardingIntent> {
  override fun apply(previous: OnboardingIntent, current: OnboardingIntent) = if (current === OnboardingIntent.Idle) OnboardingIntent.Loading else current

  companion object {
    @JvmField
    val instance = OnboardingStateCombiner()
  }
}

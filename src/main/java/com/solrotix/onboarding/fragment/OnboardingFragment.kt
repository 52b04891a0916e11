/*
 * MviFragment bound to OnboardingView whose layoutId getter returns fragment_onboarding;
 * onDestroyView only calls the superclass.
 */
package com.solrotix.onboarding.fragment

import com.evtetec.mvi.MviFragment
import com.solrotix.onboarding.R
import unnamed.OnboardingView

class OnboardingFragment : MviFragment<OnboardingView>() {
  override val layoutId: Int
    get() = R.layout.fragment_onboarding

  override fun onDestroyView() {
    super.onDestroyView()
  }
}

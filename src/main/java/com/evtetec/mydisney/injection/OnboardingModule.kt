/*
 * Creates OnboardingDependencies under OnboardingScope by giving the builder the fragment, wrapped
 * in OnboardingFragmentModule.
 */
package com.evtetec.mydisney.injection

import com.evtetec.mydisney.fragment.OnboardingFragment

class OnboardingModule {
    @OnboardingScope
    fun subcomponent(
        builder: OnboardingDependencies.Builder,
        fragment: OnboardingFragment
    ): OnboardingDependencies =
        builder.module(OnboardingFragmentModule(fragment)).build()
}

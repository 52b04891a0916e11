/*
 * Wraps the given OnboardingFragment in a FragmentModule for
 * OnboardingDependencies.Builder.module.
 */
package com.evtetec.mydisney.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.evtetec.mydisney.fragment.OnboardingFragment

class OnboardingFragmentModule(fragment: OnboardingFragment) :
    FragmentModule<OnboardingFragment>(fragment)

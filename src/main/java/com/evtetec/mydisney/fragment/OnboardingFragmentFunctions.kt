/*
 * Builds an OnboardingFragment that carries its OnboardingFragmentConfiguration as a parcelable
 * argument under ARGUMENT_ONBOARDING_CONFIGURATION. OnboardingViewModule reads that key back and
 * throws when it is missing. Java callers see these members in OnboardingFragmentKt.
 */
@file:JvmName("OnboardingFragmentKt")

package com.evtetec.mydisney.fragment

import android.os.Bundle

import com.evtetec.mydisney.configuration.OnboardingFragmentConfiguration

const val ARGUMENT_ONBOARDING_CONFIGURATION = "ARGUMENT_ONBOARDING_CONFIGURATION"

fun createOnboardingFragment(onboardingFragmentConfig: OnboardingFragmentConfiguration): OnboardingFragment {
    return OnboardingFragment().apply {
        arguments = Bundle().apply {
            putParcelable(ARGUMENT_ONBOARDING_CONFIGURATION, onboardingFragmentConfig)
        }
    }
}

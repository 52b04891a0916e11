/*
 * Name of the preference file and key storing the onboarding flag.
 */
@file:JvmName("OnboardingRepositoryKt")

package com.evtetec.mydisney.repository

internal const val SHARED_PREFERENCE_NAME_ONBOARDING = "OnboardingSharedPreference"
internal const val SHARED_PREFERENCE_KEY_HAS_PASSED_ONBOARDING = "HasPassedOnboarding"

package com.evtetec.mydisney.viewmodel

import android.content.res.Configuration
import com.evtetec.mvi.MviResult

/**
 * Results the onboarding view model reduces into state; each case is a singleton except the
 * configuration change, which carries the new Configuration.
 */
sealed class OnboardingResult : MviResult {
    /**
     * No-op result.
     */
    object NoOp : OnboardingResult()

    /**
     * Initialization result.
     */
    object Initialize : OnboardingResult()

    /**
     * Onboarding has completed.
     */
    object Complete : OnboardingResult()

    /**
     * The configuration has changed.
     * @param configuration the new [Configuration].
     */
    data class ConfigurationChanged(val configuration: Configuration) : OnboardingResult()
}

/*
 * Defines the closed set of MviIntent values for onboarding: ConfigurationChanged carries the new
 * Configuration, while the other four are parameterless singletons compared by identity.
 */
package com.evtetec.mydisney.view

import android.content.res.Configuration
import com.evtetec.mvi.MviIntent

sealed class OnboardingIntent : MviIntent {

    data class ConfigurationChanged(val configuration: Configuration) : OnboardingIntent()

    object Initialize : OnboardingIntent()

    object Login : OnboardingIntent()

    object RegisterLater : OnboardingIntent()

    object Registration : OnboardingIntent()
}

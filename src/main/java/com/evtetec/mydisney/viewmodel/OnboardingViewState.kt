/*
 * Holds the dark-mode flag, null until a configuration change sets it.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.mvi.MviViewState

data class OnboardingViewState(
        val isDarkModeEnabled: Boolean? = null
) : MviViewState

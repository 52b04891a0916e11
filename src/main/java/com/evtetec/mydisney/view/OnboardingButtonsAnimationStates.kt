package com.evtetec.mydisney.view

import androidx.compose.ui.unit.Dp

/**
 * State holder for onboarding buttons animation values.
 */
data class OnboardingButtonsAnimationStates(
    val signUpButtonOffset: Dp,
    val signUpButtonAlpha: Float,
    val logInButtonOffset: Dp,
    val logInButtonAlpha: Float,
    val signUpLaterButtonOffset: Dp,
    val signUpLaterButtonAlpha: Float
)

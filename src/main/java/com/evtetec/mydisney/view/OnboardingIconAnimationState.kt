package com.evtetec.mydisney.view

import androidx.compose.ui.unit.Dp

/**
 * Data class to hold animated icon properties
 */
data class OnboardingIconAnimationState(
    val iconSize: Dp,
    val iconOffsetY: Dp
)

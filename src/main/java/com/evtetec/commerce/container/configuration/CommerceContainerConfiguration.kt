package com.evtetec.commerce.container.configuration

/**
 * Allows a container configuration to display different
 * UX to the provided paywall container
 */
data class CommerceContainerConfiguration(
    val showHeroScrim: Boolean = true,
    val checkForEligibility: Boolean = false,
    val usesTmobileBrandedOnboarding: Boolean = false,
)

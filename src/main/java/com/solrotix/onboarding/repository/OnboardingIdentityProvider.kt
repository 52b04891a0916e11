package com.solrotix.onboarding.repository

/**
 * The identity library's identity provider over the OneID service, under the name the commerce
 * module imports.
 */
typealias OnboardingIdentityProvider = com.evtetec.mydisney.repository.OnboardingIdentityProvider

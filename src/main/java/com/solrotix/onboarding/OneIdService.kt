package com.solrotix.onboarding

/**
 * The OneID service of the identity library under the name the app's modules import: the same
 * service that FantasyServiceModule builds from the session, guest and onboarding repositories and
 * that OnboardingIdentityProvider takes.
 */
typealias OneIdService = com.evtetec.mydisney.OneIdService

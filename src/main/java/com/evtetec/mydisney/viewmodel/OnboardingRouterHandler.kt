/*
 * Receives the call the router makes when onboarding completes.
 */
package com.evtetec.mydisney.viewmodel

interface OnboardingRouterHandler {

    fun completeOnboarding()

}

/*
 * A scope annotation kept at runtime and applied to the onboarding fragment and subcomponent
 * providers.
 */
package com.evtetec.mydisney.injection

@Retention(AnnotationRetention.RUNTIME)
annotation class OnboardingScope

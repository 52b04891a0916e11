/*
 * Names the courier node that OnboardingViewModelModule injects into OnboardingResultFactory.
 */
@file:JvmName("OnboardingMviModuleKt")

package com.evtetec.mydisney.injection

const val PARENT_COURIER_ONBOARDING = "OnboardingCourier"

/*
 * Compile-time string constant, onboarding, named for use as a login-launch source.
 */
package com.evtetec.mydisney.event

const val LAUNCH_LOGIN_ONBOARDING_SOURCE = "onboarding"

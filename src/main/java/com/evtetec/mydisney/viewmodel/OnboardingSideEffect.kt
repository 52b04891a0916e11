/*
 * The single side effect onboarding emits, for a completed flow.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class OnboardingSideEffect: MviSideEffect {

    object Complete : OnboardingSideEffect()

}

/*
 * Forwards the Complete side effect to the handler; any other side effect falls through the when
 * with no effect.
 */
package com.evtetec.mydisney.viewmodel

import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import javax.inject.Inject

class OnboardingRouter @Inject constructor(
        private val handler: OnboardingRouterHandler
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is OnboardingSideEffect.Complete -> {
                handler.completeOnboarding()
            }
        }
    }

}

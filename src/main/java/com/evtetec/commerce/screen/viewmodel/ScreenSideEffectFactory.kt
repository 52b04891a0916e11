/*
 * Turns results into one-off side effects. Event and Exit results map to the matching side
 * effects, and every other result produces none.
 */
package com.evtetec.commerce.screen.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class ScreenSideEffectFactory : MviSideEffectFactory<ScreenResult, ScreenViewState> {
    /**
     * Both view states are ignored; the choice depends only on the result's type.
     */
    override fun create(
        result: ScreenResult,
        currentViewState: ScreenViewState,
        nextViewState: ScreenViewState
    ): MviSideEffect? =
        when (result) {
            is ScreenResult.Event -> ScreenSideEffect.Event(result.event)
            is ScreenResult.Exit -> ScreenSideEffect.Exit
            else -> null
        }
}

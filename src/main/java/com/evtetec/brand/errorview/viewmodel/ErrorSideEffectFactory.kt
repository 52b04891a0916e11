/*
 * Maps a result to a one-off side effect, ignoring both view states.
 */
package com.evtetec.brand.errorview.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class ErrorSideEffectFactory : MviSideEffectFactory<ErrorResult, ErrorViewState> {

    override fun create(result: ErrorResult, currentViewState: ErrorViewState, nextViewState: ErrorViewState): ErrorSideEffect? {
        // Only Retry and CloseApplication produce an effect. Initialize and ConfigurationChanged
        // return null.
        return when (result) {
            is ErrorResult.Retry -> ErrorSideEffect.Retry
            is ErrorResult.CloseApplication -> ErrorSideEffect.CloseApp
            else -> null
        }

    }
}

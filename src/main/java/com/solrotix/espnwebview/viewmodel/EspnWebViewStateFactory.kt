/*
 * Derives the next state from a result. Every result returns the current state unchanged, so no
 * result changes the url. A result of another type fails the cast.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.MviViewStateFactory

class EspnWebViewStateFactory : MviViewStateFactory<MviResult, EspnWebViewState> {
    override fun create(currentViewState: EspnWebViewState, result: MviResult): EspnWebViewState {
        @Suppress("UNCHECKED_CAST")
        val actualResult = result as EspnWebViewResult

        return when(actualResult) {
            else -> currentViewState
        }
    }
}

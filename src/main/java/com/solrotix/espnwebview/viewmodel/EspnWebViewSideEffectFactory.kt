/*
 * Derives side effects from results and state changes. The inputs are cast to this feature's
 * types, and every result yields null, so no side effect is produced. A result or state of another
 * type fails its cast with ClassCastException.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory
import com.evtetec.mvi.MviViewState

class EspnWebViewSideEffectFactory : MviSideEffectFactory<MviResult, MviViewState> {

    override fun create(
        result: MviResult,
        currentViewState: MviViewState,
        nextViewState: MviViewState
    ): MviSideEffect? {
        @Suppress("UNCHECKED_CAST")
        val actualResult = result as EspnWebViewResult
        @Suppress("UNCHECKED_CAST")
        val actualCurrentViewState = currentViewState as EspnWebViewState
        @Suppress("UNCHECKED_CAST")
        val actualNextViewState = nextViewState as EspnWebViewState

        return when (actualResult) {
            else -> null
        }
    }
}

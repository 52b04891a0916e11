/*
 * Maps results to one-off side effects. Only PlayNext produces one, a request for the next video;
 * every other result returns null, whatever the current or next view state.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class DmpSideEffectFactory : MviSideEffectFactory<DmpResult, DmpViewState> {
    override fun create(result: DmpResult, currentViewState: DmpViewState, nextViewState: DmpViewState): MviSideEffect? {
        return when (result) {
            is DmpResult.PlayNext -> DmpSideEffect.RequestNextVideo
            else -> null
        }
    }
}

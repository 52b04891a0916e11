/*
 * Picks a one-shot effect for each result and ignores both view states.
 */
package com.evtetec.espnbetsheet.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class EspnBetSideEffectFactory : MviSideEffectFactory<EspnBetResult, EspnBetViewState> {
    override fun create(result: EspnBetResult, currentViewState: EspnBetViewState, nextViewState: EspnBetViewState): EspnBetSideEffect? {
        // Configuration changes and sheet openings only alter view state, so they yield no effect.
        return when(result){
            EspnBetResult.Dismiss -> EspnBetSideEffect.Dismiss
            is EspnBetResult.LaunchEspnBet -> EspnBetSideEffect.LaunchEspnBet(result.url,result.origin)
            else -> null
        }
    }
}

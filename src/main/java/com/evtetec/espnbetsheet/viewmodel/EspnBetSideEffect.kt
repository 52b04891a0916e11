/*
 * One-shot effects for the view: open a bet URL with its origin, or close the sheet.
 */
package com.evtetec.espnbetsheet.viewmodel

import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.mvi.MviSideEffect

sealed class EspnBetSideEffect : MviSideEffect{
    data class LaunchEspnBet(val url:String, val origin: BetOrigin) : EspnBetSideEffect()

    data object Dismiss : EspnBetSideEffect()
}

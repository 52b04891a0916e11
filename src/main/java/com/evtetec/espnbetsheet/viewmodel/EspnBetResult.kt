/*
 * Lists the results the bet sheet's result factory emits, which the view state factory reduces
 * into state and the side effect factory maps to effects.
 */
package com.evtetec.espnbetsheet.viewmodel

import android.content.res.Configuration
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.mvi.MviResult

sealed class EspnBetResult : MviResult{
     data class ConfigurationChanged(val configuration: Configuration) : EspnBetResult()
     data class OpenEspnBetSheet(val sheetContent: EspnBetSheet) : EspnBetResult()
     data class LaunchEspnBet(val url: String, val origin: BetOrigin) : EspnBetResult()
     data object Dismiss : EspnBetResult()
 }

/*
 * Holds the sheet to show, which is null until one is opened, and whether to draw it dark.
 */
package com.evtetec.espnbetsheet.viewmodel

import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.mvi.MviViewState

data class EspnBetViewState(val betSheet: EspnBetSheet? = null,
                            val isDarkModeEnabled: Boolean) : MviViewState

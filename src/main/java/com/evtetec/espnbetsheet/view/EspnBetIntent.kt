/*
 * Defines the events the bet sheet view can send: opening a sheet with content, launching the bet
 * link, dismissing, and configuration changes.
 */
package com.evtetec.espnbetsheet.view

import android.content.res.Configuration
import com.evtetec.espnbetsheet.BetOrigin
import com.evtetec.espnbetsheet.model.EspnBetSheet
import com.evtetec.mvi.MviIntent

sealed class EspnBetIntent : MviIntent {
    data class OpenEspnBetSheet(
        val sheetContent: EspnBetSheet
    ) : EspnBetIntent()

    /**
     * Carries fields copied from the current sheet plus the user's opt-out choice.
     */
    data class LaunchEspnBet(
        val optOut: Boolean,
        val url: String,
        val exitModalVersion: Int,
        val origin: BetOrigin
    ) : EspnBetIntent()

    data object Dismiss : EspnBetIntent()

    data class ConfigurationChanged(val configuration: Configuration) : EspnBetIntent()
}

/*
 * Declares opening or launching a bet sheet by URL and origin, and dismissing it.
 */
package com.evtetec.espnbetsheet

interface EspnBetSheetHandler {
    fun openEspnBetSheet(url: String, origin: BetOrigin)

    fun dismiss()

    fun launchEspnBet(url: String, origin: BetOrigin)
}

/*
 * Maps side effects to handler calls: Dismiss closes the sheet, and LaunchEspnBet passes its url
 * and origin to the handler.
 */
package com.evtetec.espnbetsheet.router

import com.evtetec.espnbetsheet.EspnBetSheetHandler
import com.evtetec.espnbetsheet.viewmodel.EspnBetSideEffect
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect

class EspnBetSheetRouter(
    private val handler: EspnBetSheetHandler
) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        // Any other side effect type matches no branch and is ignored.
        when (sideEffect) {
            EspnBetSideEffect.Dismiss -> handler.dismiss()
            is EspnBetSideEffect.LaunchEspnBet -> with(sideEffect) {
                handler.launchEspnBet(url, origin)
            }
        }
    }
}

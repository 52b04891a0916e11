/*
 * Turns side effects from the bet account link screen into calls on the shared
 * BetAccountLinkHandler: a back press dismisses the flow, and an account link update passes its
 * url and linked flag on unchanged.
 */
package com.evtetec.bet.accountlink.router

import com.evtetec.bet.accountlink.BetAccountLinkHandler
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkSideEffect
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect

class BetAccountLinkRouter(private val accountLinkHandler: BetAccountLinkHandler) : MviRouter {

    override fun route(sideEffect: MviSideEffect) {
        // Any other MviSideEffect matches no branch and is ignored.
        when (sideEffect) {
            BetAccountLinkSideEffect.BackPressed -> closeBetAccountLink()
            is BetAccountLinkSideEffect.AccountLinkUpdate -> sendUpdate(sideEffect.url, sideEffect.isBetLinked)
        }
    }

    private fun closeBetAccountLink() {
        accountLinkHandler.dismiss()
    }

    private fun sendUpdate(url: String, isBetLinked: Boolean) {
        accountLinkHandler.betAccountUpdate(url, isBetLinked)
    }
}

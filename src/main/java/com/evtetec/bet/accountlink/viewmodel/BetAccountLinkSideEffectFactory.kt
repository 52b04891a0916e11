/*
 * Turns only back-press and account-link-update results into side effects, copying the update's
 * URL and flag. Initialize and configuration results return null. Neither the current nor the next
 * view state is read, so the outcome depends on the result alone.
 */
package com.evtetec.bet.accountlink.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class BetAccountLinkSideEffectFactory : MviSideEffectFactory<BetAccountLinkResult, BetAccountLinkViewState> {

    override fun create(
        result: BetAccountLinkResult,
        currentViewState: BetAccountLinkViewState,
        nextViewState: BetAccountLinkViewState
    ): BetAccountLinkSideEffect? =
        when (result) {
            is BetAccountLinkResult.Initialize -> null
            is BetAccountLinkResult.BackPressed -> BetAccountLinkSideEffect.BackPressed
            is BetAccountLinkResult.ConfigurationChanged -> null
            is BetAccountLinkResult.AccountLinkUpdate -> BetAccountLinkSideEffect.AccountLinkUpdate(
                url = result.url,
                isBetLinked = result.isBetLinked
            )
        }
}

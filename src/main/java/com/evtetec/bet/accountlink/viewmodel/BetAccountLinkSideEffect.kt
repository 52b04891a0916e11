/*
 * Effects the side-effect factory emits: a link update with its URL and linked flag, or a back
 * press.
 */
package com.evtetec.bet.accountlink.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class BetAccountLinkSideEffect : MviSideEffect {

    data class AccountLinkUpdate(
        val url: String,
        val isBetLinked: Boolean
    ) : BetAccountLinkSideEffect()

    object BackPressed : BetAccountLinkSideEffect()
}

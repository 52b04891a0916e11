/*
 * Lists the results that the result factory emits and that the view-state and side-effect
 * factories switch on. Because the class is sealed, any new case must be handled in each of those
 * exhaustive when expressions.
 */
package com.evtetec.bet.accountlink.viewmodel

import android.content.res.Configuration

import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.evtetec.mvi.MviResult

sealed class BetAccountLinkResult : MviResult {

    data class Initialize(
        val betContent: BetAccountLinkContent
    ) : BetAccountLinkResult()

    data class ConfigurationChanged(val configuration: Configuration) : BetAccountLinkResult()

    data class AccountLinkUpdate(val url: String, val isBetLinked: Boolean) : BetAccountLinkResult()

    object BackPressed : BetAccountLinkResult()
}

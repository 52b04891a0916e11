/*
 * Screen state that pairs the dark-mode flag with the account-link content.
 */
package com.evtetec.bet.accountlink.viewmodel

import com.evtetec.bet.accountlink.model.BetAccountLinkContent
import com.evtetec.mvi.MviViewState

data class BetAccountLinkViewState(
    val darkModeEnabled: Boolean,
    val content: BetAccountLinkContent
) : MviViewState

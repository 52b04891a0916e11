/*
 * Screen state: the account hold item plus the latest entitlement refresh status, which is null
 * before any refresh.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.MviViewState
import com.solrotix.billing.accounthold.AccountHoldItem

data class AccountHoldViewState(
    val accountHoldItem: AccountHoldItem,
    val refreshEntitlementsResult: RefreshEntitlementsResult? = null
): MviViewState

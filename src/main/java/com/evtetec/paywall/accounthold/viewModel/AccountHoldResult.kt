/*
 * Closed set of outcomes the account-hold factory maps intents to; each variant carries only the
 * data needed downstream, such as the item, a URL or messages.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.MviResult
import com.solrotix.billing.accounthold.AccountHoldItem

sealed class AccountHoldResult : MviResult {
    object Loading : AccountHoldResult()
    data class Initialize(
        val accountHoldItem: AccountHoldItem
    ) : AccountHoldResult()
    data class OpenUrl(val type: String, val url: String) : AccountHoldResult()
    object NoOp : AccountHoldResult()
    /**
     * Emitted when the fetch succeeds but the subscription and entitlement check does not pass.
     */
    data class RefreshEntitlementsFail(
        val refreshEntitlementFailedMessage: String,
        val refreshEntitlementErrorMessage: String
    ) : AccountHoldResult()

    data class RefreshEntitlementsError(val refreshEntitlementErrorMessage: String) : AccountHoldResult()
    object RefreshEntitlementsSuccessful : AccountHoldResult()
    object Dismiss: AccountHoldResult()
    object LogOut: AccountHoldResult()
}

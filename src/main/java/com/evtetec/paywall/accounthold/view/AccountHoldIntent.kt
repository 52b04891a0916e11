/*
 * Lists the account-hold screen's MVI intents: setup from an AccountHoldItem, an entitlement
 * refresh carrying two messages, opening a typed URL, dismissing, logging out and ReturnFromCta.
 */
package com.evtetec.paywall.accounthold.view

import com.evtetec.mvi.MviIntent
import com.solrotix.billing.accounthold.AccountHoldItem

sealed class AccountHoldIntent : MviIntent {
    data class Initialize(val accountHoldItem: AccountHoldItem): AccountHoldIntent()
    data class RefreshEntitlements(val refreshEntitlementFailedMessage: String,
                                   val refreshEntitlementErrorMessage: String): AccountHoldIntent()
    data class OpenUrl(val type: String, val url: String): AccountHoldIntent()
    object Dismiss: AccountHoldIntent()
    object LogOut: AccountHoldIntent()
    object ReturnFromCta: AccountHoldIntent()
}

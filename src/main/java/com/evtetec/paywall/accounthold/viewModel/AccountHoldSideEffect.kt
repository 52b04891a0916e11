/*
 * Defines the one-shot events the account hold screen reacts to, such as opening a URL, reporting
 * an entitlement refresh outcome, logging out or dismissing; AccountHoldSideEffectFactory builds
 * them from results.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.MviSideEffect

sealed class AccountHoldSideEffect : MviSideEffect {
    data class OpenUrl(val type: String, val url: String) : AccountHoldSideEffect()
    data class RefreshEntitlementsError(val refreshEntitlementErrorMessage: String) : AccountHoldSideEffect()
    data class RefreshEntitlementsFail(val refreshEntitlementFailedMessage: String, val refreshEntitlementErrorMessage: String) : AccountHoldSideEffect()
    object RefreshEntitlementsSuccessful : AccountHoldSideEffect()
    object LogOut : AccountHoldSideEffect()
    object Dismiss : AccountHoldSideEffect()
}

/*
 * Turns each AccountHoldResult into at most one side effect and copies its payload across.
 * Initialize, Loading and NoOp only change view state, so they reach the else branch and yield
 * null.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.MviSideEffect
import com.evtetec.mvi.MviSideEffectFactory

class AccountHoldSideEffectFactory : MviSideEffectFactory<AccountHoldResult, AccountHoldViewState> {
    /**
     * Only result is read, and both view states are ignored, so a given result maps to the same
     * effect whatever the screen shows.
     */
    override fun create(
        result: AccountHoldResult,
        currentViewState: AccountHoldViewState,
        nextViewState: AccountHoldViewState
    ): MviSideEffect? {
        return when (result) {
            is AccountHoldResult.OpenUrl -> AccountHoldSideEffect.OpenUrl(result.type, result.url)
            is AccountHoldResult.RefreshEntitlementsSuccessful -> AccountHoldSideEffect.RefreshEntitlementsSuccessful
            is AccountHoldResult.RefreshEntitlementsFail -> AccountHoldSideEffect.RefreshEntitlementsFail(result.refreshEntitlementFailedMessage, result.refreshEntitlementErrorMessage)
            is AccountHoldResult.RefreshEntitlementsError -> AccountHoldSideEffect.RefreshEntitlementsError(result.refreshEntitlementErrorMessage)
            is AccountHoldResult.Dismiss -> AccountHoldSideEffect.Dismiss
            is AccountHoldResult.LogOut -> AccountHoldSideEffect.LogOut
            else -> null
        }
    }

}

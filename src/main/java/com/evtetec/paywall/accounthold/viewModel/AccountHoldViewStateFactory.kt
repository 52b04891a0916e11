/*
 * Reduces each result onto the current state. Initialize builds a new state from its item, which
 * also resets the refresh status to null. Loading and the three refresh outcomes set the matching
 * RefreshEntitlementsResult. OpenUrl, Dismiss, NoOp and LogOut leave the state unchanged.
 */
package com.evtetec.paywall.accounthold.viewModel

import com.evtetec.mvi.MviViewStateFactory
import javax.inject.Inject

class AccountHoldViewStateFactory @Inject constructor(): MviViewStateFactory<AccountHoldResult, AccountHoldViewState> {
    override fun create(currentViewState: AccountHoldViewState, result: AccountHoldResult): AccountHoldViewState {
        // The when has no else branch, so a new result subtype will not compile here until it is
        // handled. Failure messages are not kept in state; they travel only in side effects.
        return when (result) {
            is AccountHoldResult.Initialize -> AccountHoldViewState(accountHoldItem = result.accountHoldItem)
            is AccountHoldResult.Loading -> currentViewState.copy(refreshEntitlementsResult = RefreshEntitlementsResult.LOADING)
            is AccountHoldResult.RefreshEntitlementsSuccessful -> currentViewState.copy(refreshEntitlementsResult = RefreshEntitlementsResult.SUCCESS)
            is AccountHoldResult.RefreshEntitlementsFail -> currentViewState.copy(refreshEntitlementsResult = RefreshEntitlementsResult.FAIL)
            is AccountHoldResult.RefreshEntitlementsError -> currentViewState.copy(refreshEntitlementsResult = RefreshEntitlementsResult.ERROR)
            is AccountHoldResult.OpenUrl -> currentViewState
            is AccountHoldResult.Dismiss -> currentViewState
            is AccountHoldResult.NoOp -> currentViewState
            is AccountHoldResult.LogOut -> currentViewState
        }
    }

}

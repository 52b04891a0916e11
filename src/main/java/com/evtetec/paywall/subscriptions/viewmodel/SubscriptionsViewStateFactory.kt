/*
 * Reduces each subscriptions result into the next view state, starting from the current one.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviViewStateFactory

class SubscriptionsViewStateFactory :
    MviViewStateFactory<SubscriptionsResult, SubscriptionsViewState> {
    override fun create(
        currentViewState: SubscriptionsViewState,
        result: SubscriptionsResult
    ): SubscriptionsViewState {
        return when (result) {
            is SubscriptionsResult.Loading -> currentViewState.copy(loading = true, linkToast = false, unlinkToast = false, errorDialog = false)
            is SubscriptionsResult.Initialized -> SubscriptionsViewState(false, result.data, false, false, false)
            is SubscriptionsResult.Subscribe -> currentViewState
            is SubscriptionsResult.StoreManagement -> currentViewState
            is SubscriptionsResult.AccountUnlinked -> currentViewState.copy(unlinkToast = true)
            is SubscriptionsResult.AccountLinked -> currentViewState.copy(linkToast = true)
            // Sets only the dialog flag; items and loading stay as they were.
            SubscriptionsResult.Error -> currentViewState.copy(errorDialog = true)
        }
    }
}

/*
 * Reduces each subscriptions result into the next view state. Most results copy the current state
 * and change one or two fields, while Initialized builds a new state.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.extensions.getDarkModeEnabled
import com.evtetec.mvi.MviViewStateFactory

class SubscriptionsViewStateFactory :
    MviViewStateFactory<SubscriptionsResult, SubscriptionsViewState> {

    override fun create(currentViewState: SubscriptionsViewState, result: SubscriptionsResult): SubscriptionsViewState =
            when (result) {
                is SubscriptionsResult.Loading -> currentViewState.copy(loading = true, linkToast = false, unlinkToast = false, errorDialog = null)
                is SubscriptionsResult.Initialized -> SubscriptionsViewState(false, result.data, linkToast = false, unlinkToast = false)
                is SubscriptionsResult.Subscribe -> currentViewState
                is SubscriptionsResult.StoreManagement -> currentViewState
                is SubscriptionsResult.AccountUnlinked -> currentViewState.copy(unlinkToast = true)
                is SubscriptionsResult.AccountLinked -> currentViewState.copy(linkToast = true)
                is SubscriptionsResult.Error -> currentViewState.copy(errorDialog = result.dialog)
                is SubscriptionsResult.ReturnFromPaywall -> currentViewState.copy(loading = false)
                is SubscriptionsResult.OpenAccountLink -> currentViewState
                is SubscriptionsResult.LaunchAccountHold -> currentViewState
                is SubscriptionsResult.DismissDialog -> currentViewState.copy(errorDialog = null)
                is SubscriptionsResult.ConfigurationChanged -> currentViewState.copy(darkMode = result.configuration.getDarkModeEnabled())
            }
}

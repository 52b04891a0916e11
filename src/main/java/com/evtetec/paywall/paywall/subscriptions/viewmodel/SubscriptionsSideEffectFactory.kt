/*
 * Maps a subscriptions result to at most one side effect, which goes out alongside the view-state
 * update. The current and next view states are passed in but never read here.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class SubscriptionsSideEffectFactory: MviSideEffectFactory<SubscriptionsResult, SubscriptionsViewState> {
    override fun create(result: SubscriptionsResult, currentViewState: SubscriptionsViewState,nextViewState: SubscriptionsViewState): SubscriptionsSideEffect? {
        return when(result) {
            is SubscriptionsResult.Subscribe -> SubscriptionsSideEffect.Subscribe(result.commerceContainer)
            is SubscriptionsResult.StoreManagement -> SubscriptionsSideEffect.StoreManagement
            is SubscriptionsResult.OpenAccountLink -> SubscriptionsSideEffect.OpenAccountLink(result.navMethod)
            is SubscriptionsResult.LaunchAccountHold -> SubscriptionsSideEffect.LaunchAccountHold
            else -> null
        }
    }
}

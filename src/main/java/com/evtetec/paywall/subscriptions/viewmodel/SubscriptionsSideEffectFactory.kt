/*
 * Only Subscribe and StoreManagement results yield a side effect, with Subscribe copying its
 * entitlement; every other result returns null, and neither view state is consulted.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviSideEffectFactory

class SubscriptionsSideEffectFactory :
        MviSideEffectFactory<SubscriptionsResult, SubscriptionsViewState> {
    override fun create(result: SubscriptionsResult,
                        currentViewState: SubscriptionsViewState,
                        nextViewState: SubscriptionsViewState) =
        when (result) {
            is SubscriptionsResult.Subscribe -> SubscriptionsSideEffect.Subscribe(result.entitlement)
            is SubscriptionsResult.StoreManagement -> SubscriptionsSideEffect.StoreManagement
            else -> null
        }
}

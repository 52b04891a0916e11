/*
 * Results emitted by SubscriptionsResultFactory; Loading, Initialized and Error come from the list
 * load, and the others echo the action of the same name.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviResult
import com.evtetec.paywall.subscriptions.view.SubscriptionItemModel

sealed class SubscriptionsResult: MviResult {
    object Loading: SubscriptionsResult()
    data class Initialized(val data: List<SubscriptionItemModel>): SubscriptionsResult()
    data class Subscribe(val entitlement: String): SubscriptionsResult()
    object StoreManagement: SubscriptionsResult()
    object AccountUnlinked : SubscriptionsResult()
    object AccountLinked : SubscriptionsResult()
    object Error: SubscriptionsResult()
}

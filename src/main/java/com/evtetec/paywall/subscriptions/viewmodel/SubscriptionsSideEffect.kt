/*
 * One-off effects for the view, mirroring the Subscribe and StoreManagement results.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviSideEffect

sealed class SubscriptionsSideEffect: MviSideEffect {
    data class Subscribe(val entitlement: String): SubscriptionsSideEffect()
    object StoreManagement: SubscriptionsSideEffect()
}

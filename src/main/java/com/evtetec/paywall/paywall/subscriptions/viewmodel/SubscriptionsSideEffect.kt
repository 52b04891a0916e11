/*
 * One-off actions the subscriptions screen performs outside its view state: a purchase carrying
 * its commerce container, an account link carrying a navigation method, and two actions that carry
 * no data.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.commerce.container.view.item.CommerceContainer
import com.evtetec.mvi.MviSideEffect

sealed class SubscriptionsSideEffect() : MviSideEffect {
    data class Subscribe(val commerceContainer: CommerceContainer) : SubscriptionsSideEffect()
    data class OpenAccountLink(val navMethod: String) : SubscriptionsSideEffect()
    object LaunchAccountHold : SubscriptionsSideEffect()
    object StoreManagement : SubscriptionsSideEffect()
}

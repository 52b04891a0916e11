/*
 * Row actions from the subscriptions list, which SubscriptionsView maps to intents.
 */
package com.evtetec.paywall.paywall.subscriptions.view

sealed class SubscriptionsViewEvent {
    object Subscribe: SubscriptionsViewEvent()
    object Store: SubscriptionsViewEvent()
}

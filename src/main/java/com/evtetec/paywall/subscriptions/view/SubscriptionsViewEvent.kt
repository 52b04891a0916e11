/*
 * Events a subscription row emits: subscribe to an entitlement, or open store management.
 */
package com.evtetec.paywall.subscriptions.view

internal sealed class SubscriptionsViewEvent {
    data class Subscribe(val entitlement: String) : SubscriptionsViewEvent()
    object Store : SubscriptionsViewEvent()
}

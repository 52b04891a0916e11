/*
 * The user and account events that the subscriptions screen's MVI flow handles, all subtypes of
 * MviIntent.
 */
package com.evtetec.paywall.subscriptions.view

import com.evtetec.mvi.MviIntent

sealed class SubscriptionsIntent : MviIntent {
    object Initialize : SubscriptionsIntent()

    object Reinitialize : SubscriptionsIntent()

    object AccountUnlinked : SubscriptionsIntent()

    object AccountLinked : SubscriptionsIntent()

    /**
     * Carries the entitlement of the package the user chose to buy.
     */
    data class Subscribe(
        val entitlement: String
    ) : SubscriptionsIntent()

    object StoreManagement: SubscriptionsIntent()
}

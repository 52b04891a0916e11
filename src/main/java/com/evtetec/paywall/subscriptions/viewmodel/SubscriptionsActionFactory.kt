/*
 * Maps each view intent onto the action of the same name, except that Initialize and Reinitialize
 * both become the Initialize action.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviActionFactory
import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent

class SubscriptionsActionFactory : MviActionFactory<SubscriptionsIntent, SubscriptionsAction> {

    /**
     * The when has no else branch, so adding an intent subtype fails to compile until it is mapped
     * here; Reinitialize reuses Initialize, so it also triggers a full reload.
     */
    override fun create(intent: SubscriptionsIntent): SubscriptionsAction =
        when (intent) {
            is SubscriptionsIntent.Initialize -> SubscriptionsAction.Initialize
            is SubscriptionsIntent.Reinitialize -> SubscriptionsAction.Initialize
            is SubscriptionsIntent.Subscribe -> SubscriptionsAction.Subscribe(entitlement = intent.entitlement)
            is SubscriptionsIntent.StoreManagement -> SubscriptionsAction.StoreManagement
            is SubscriptionsIntent.AccountUnlinked -> SubscriptionsAction.AccountUnlinked
            is SubscriptionsIntent.AccountLinked -> SubscriptionsAction.AccountLinked
        }
}

/*
 * Turns each subscriptions intent into the action the view model handles. Most intents map one to
 * one onto the action of the same name. Reinitialize and Initialize both produce the same
 * Initialize action. ConfigurationChanged copies the intent's configuration into a new action.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel

import com.evtetec.mvi.MviActionFactory
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent

class SubscriptionsActionFactory : MviActionFactory<SubscriptionsIntent, SubscriptionsAction> {
    override fun create(intent: SubscriptionsIntent): SubscriptionsAction {
        // This when expression has no else branch, so it compiles only while every intent subtype
        // is listed, and a new intent needs a branch here.
        return when (intent) {
            is SubscriptionsIntent.Initialize -> SubscriptionsAction.Initialize
            is SubscriptionsIntent.Reinitialize -> SubscriptionsAction.Initialize
            is SubscriptionsIntent.Subscribe -> SubscriptionsAction.Subscribe
            is SubscriptionsIntent.StoreManagement -> SubscriptionsAction.StoreManagement
            is SubscriptionsIntent.AccountUnlinked -> SubscriptionsAction.AccountUnlinked
            is SubscriptionsIntent.AccountLinked -> SubscriptionsAction.AccountLinked
            is SubscriptionsIntent.ReturnFromPaywall -> SubscriptionsAction.ReturnFromPaywall
            is SubscriptionsIntent.LaunchAccountHold -> SubscriptionsAction.LaunchAccountHold
            is SubscriptionsIntent.DismissDialog -> SubscriptionsAction.DismissDialog
            is SubscriptionsIntent.ConfigurationChanged -> SubscriptionsAction.ConfigurationChanged(intent.configuration)
        }
    }
}

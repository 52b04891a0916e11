/*
 * Declares the dependency holder for the subscriptions screen, typed on its intents and view
 * state, and a builder that receives the container's dependencies before build creates it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewState

abstract class SubscriptionsDependencies : AndroidMviCycleHostDependencies<SubscriptionsIntent, SubscriptionsViewState>() {

    interface Builder {
        /**
         * Returns a Builder, so the container dependencies can be supplied in a chain that ends
         * with build().
         */
        fun subscriptionsDependencies(subscriptionContainerDependencies: SubscriptionsContainerDependencies): Builder
        fun build(): SubscriptionsDependencies
    }
}

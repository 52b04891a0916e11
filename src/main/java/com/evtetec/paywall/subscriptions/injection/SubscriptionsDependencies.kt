/*
 * Defines the Dagger subcomponent that builds the subscriptions screen's MVI cycle, typed to
 * subscription intents and view states, from the subscriptions MVI module and two shared activity
 * extension modules. Its Singleton scope lets providers marked Singleton give one instance per
 * built subcomponent.
 */
package com.evtetec.paywall.subscriptions.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.dependencyinjection.AppCompatActivityExtensionModule
import com.evtetec.dependencyinjection.MviToolbarActivityExtensionModule
import com.evtetec.paywall.subscriptions.view.SubscriptionsIntent
import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewState
import dagger.Subcomponent
import javax.inject.Singleton

@Subcomponent(modules = [SubscriptionsMviModule::class, AppCompatActivityExtensionModule::class, MviToolbarActivityExtensionModule::class])
@Singleton
abstract class SubscriptionsDependencies : AndroidMviCycleHostDependencies<SubscriptionsIntent, SubscriptionsViewState>() {

    @Subcomponent.Builder
    interface Builder {
        fun build(): SubscriptionsDependencies
    }
}

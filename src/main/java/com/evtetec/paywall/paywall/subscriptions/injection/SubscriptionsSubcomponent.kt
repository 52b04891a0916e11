/*
 * Dagger subcomponent hosting the Subscriptions MVI cycle with its intent and view state types.
 * Its MviScope bindings live as long as one built instance, and its builder needs no inputs before
 * build().
 */
package com.evtetec.paywall.paywall.subscriptions.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewState

/**
 * Implementation of the Subcomponent for the Subscriptions MVI cycle
 */
@MviScope
@dagger.Subcomponent
abstract class SubscriptionsSubcomponent :
  AndroidMviCycleHostDependencies<SubscriptionsIntent, SubscriptionsViewState>() {

  @dagger.Subcomponent.Builder
  interface Builder {

    fun build(): SubscriptionsSubcomponent
  }
}

/*
 * Creates a SubscriptionHandler by passing the main activity component from its provider to
 * WebAppCoreModule.providePaywallQuery.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.SubscriptionHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppParentMviCycleGlueFactory(
    private val module: WebAppCoreModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
    ) : Factory<SubscriptionHandler> {
    /**
     * WebAppPaywallDependenciesFactory invokes this each time it builds a bundle.
     */
    override fun get(): SubscriptionHandler =
        module.providePaywallQuery(parentMviCycleProvider.get())
}

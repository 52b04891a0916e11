package com.solrotix.fantasy.injection

import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Builds a new subcomponent on each get() and passes it to Preconditions.checkNotNullFromProvides
 * before returning it.
 */
class SubscriptionsSubcomponentFactory(
    private val module: SubscriptionsModule,
    private val builderProvider: Provider<SubscriptionsSubcomponent.Builder>
) : Factory<SubscriptionsSubcomponent> {

    override fun get(): SubscriptionsSubcomponent {
        return builderProvider.get().build().also { Preconditions.checkNotNullFromProvides(it) }
    }

}

package com.solrotix.fantasy.injection

import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsSubcomponent
import com.google.android.gms.internal.ads.cz0
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds a new subcomponent on each get() and passes it to cz0.e before returning it.
 */
class SubscriptionsSubcomponentFactory(
    private val module: SubscriptionsModule,
    private val builderProvider: Provider<SubscriptionsSubcomponent.Builder>
) : Factory<SubscriptionsSubcomponent> {

    override fun get(): SubscriptionsSubcomponent {
        return builderProvider.get().build().also { cz0.e(it) }
    }

}

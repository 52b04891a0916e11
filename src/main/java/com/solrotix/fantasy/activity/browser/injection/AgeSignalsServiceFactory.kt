/*
 * A factory that, on each get, takes a FantasyServiceSubcomponent from its provider and returns
 * that subcomponent's AgeSignalsService. Before returning, it passes the service through the
 * provides null check. The module is stored but not read here.
 */
package com.solrotix.fantasy.activity.browser.injection

import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class AgeSignalsServiceFactory(
    private val module: WebBrowserInitialIntentModule,
    private val subcomponentProvider: Provider<FantasyServiceSubcomponent>
): Factory<AgeSignalsService> {

    override fun get(): AgeSignalsService {
        // The provider is asked again on every get, and nothing is cached in this factory.
        val subcomponent = subcomponentProvider.get()
        val ageSignalsService = subcomponent.getAgeSignalsService()
        // The service goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(ageSignalsService)
        return ageSignalsService
    }
}

/*
 * Creates a MarketingPrivacyHandler by passing the main activity component from its provider to
 * WebAppHelperModule.provideShareGlue.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.MarketingPrivacyHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppStandingsGlueFactory(
    private val module: WebAppHelperModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
    ) : Factory<MarketingPrivacyHandler> {
    /**
     * Each call makes a new handler that holds that component's facade.
     */
    override fun get(): MarketingPrivacyHandler = module.provideShareGlue(parentMviCycleProvider.get())
}

/*
 * Builds a MainActivityBetAccountLinkHandler on demand by reading the main activity component from
 * its provider and handing it to WebAppAccountLinkModule.provideBetAccountLinkGlue.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.MainActivityBetAccountLinkHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppAccountLinkGlueFactory(
    private val module: WebAppAccountLinkModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
    ) : Factory<MainActivityBetAccountLinkHandler> {
    /**
     * Each call reads the provider again and builds a new handler, because this factory caches
     * nothing.
     */
    override fun get(): MainActivityBetAccountLinkHandler = module.provideBetAccountLinkGlue(parentMviCycleProvider.get())
}

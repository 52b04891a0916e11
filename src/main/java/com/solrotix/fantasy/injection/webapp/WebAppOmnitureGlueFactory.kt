package com.solrotix.fantasy.injection.webapp

import com.evtetec.omniture.OmnitureReceiver
import com.solrotix.fantasy.injection.webapp.glue.VisitorIdOmnitureHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppOmnitureGlueFactory(
    private val module: WebAppOmnitureModule,
    private val omnitureReceiverProvider: Provider<OmnitureReceiver>
    ) : Factory<VisitorIdOmnitureHandler> {
    /**
     * The receiver comes from the provider on each call; the module only wraps it.
     */
    override fun get(): VisitorIdOmnitureHandler = module.provideOmnitureGlue(omnitureReceiverProvider.get())
}

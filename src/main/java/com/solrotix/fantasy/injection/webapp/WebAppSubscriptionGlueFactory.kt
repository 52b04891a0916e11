/*
 * Builds an ExternalWebViewHandler by handing the main activity component from its provider to
 * WebAppSubscriptionModule.provideExternalWebViewGlue.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.ExternalWebViewHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppSubscriptionGlueFactory(
    private val module: WebAppSubscriptionModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
    ) : Factory<ExternalWebViewHandler> {
    /**
     * Every get() returns a distinct handler instance.
     */
    override fun get(): ExternalWebViewHandler =
        module.provideExternalWebViewGlue(parentMviCycleProvider.get())
}

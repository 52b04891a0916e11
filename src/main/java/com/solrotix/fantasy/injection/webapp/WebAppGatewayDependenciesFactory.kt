/*
 * Builds WebAppGatewayDependencies from the app version and the Android Context read from their
 * providers, through WebAppGatewayModule.provideWebAppGatewayDependencies.
 */
package com.solrotix.fantasy.injection.webapp

import android.content.Context
import com.evtetec.model.core.NestedInt
import com.evtetec.webapp.core.injection.WebAppGatewayDependencies
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppGatewayDependenciesFactory(
    private val module: WebAppGatewayModule,
    private val appVersionProvider: Provider<NestedInt>,
    private val contextProvider: Provider<Context>
    ) : Factory<WebAppGatewayDependencies> {
    /**
     * The version is read first and the context second, matching the module method.
     */
    override fun get(): WebAppGatewayDependencies =
        module.provideWebAppGatewayDependencies(appVersionProvider.get(), contextProvider.get())
}

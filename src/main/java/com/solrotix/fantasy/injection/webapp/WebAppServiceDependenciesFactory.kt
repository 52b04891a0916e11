/*
 * Builds WebAppServiceDependencies by reading the application, the app version, the asset helper
 * and the string helper from their sources and passing them to
 * WebAppServiceModule.provideWebAppServiceDependencies.
 */
package com.solrotix.fantasy.injection.webapp

import android.app.Application
import com.evtetec.dependencyinjection.ApplicationHelperModule_ProviderAssetHelperFactory
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.NestedInt
import com.evtetec.webapp.service.injection.WebAppServiceDependencies
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppServiceDependenciesFactory(
    private val module: WebAppServiceModule,
    private val applicationProvider: Provider<Application>,
    private val appVersionProvider: Provider<NestedInt>,
    assetHelperFactory: ApplicationHelperModule_ProviderAssetHelperFactory,
    private val stringHelperProvider: Provider<StringHelper>
    ) : Factory<WebAppServiceDependencies> {
    /**
     * The asset helper factory is stored as a Provider<AssetHelper> so that get() can read it like
     * the other providers. This assignment compiles only because the factory is a
     * Provider<AssetHelper>.
     */
    private val assetHelperFactory: Provider<AssetHelper> = assetHelperFactory
    override fun get(): WebAppServiceDependencies = module.provideWebAppServiceDependencies(
        applicationProvider.get(),
        appVersionProvider.get(),
        assetHelperFactory.get(),
        stringHelperProvider.get()
    )
}

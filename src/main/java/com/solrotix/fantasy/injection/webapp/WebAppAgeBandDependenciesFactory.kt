/*
 * Builds WebAppAgeBandDependencies on each get() by reading the service subcomponent from its
 * provider and passing it to WebAppAgeBandModule.provideWebAppAgeBandDependencies.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandDependencies
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppAgeBandDependenciesFactory(
    private val module: WebAppAgeBandModule,
    private val serviceSubcomponentProvider: Provider<FantasyServiceSubcomponent>
    ) : Factory<WebAppAgeBandDependencies> {
    /**
     * A fresh dependency object is created on every call, and the module method does the wrapping.
     */
    override fun get(): WebAppAgeBandDependencies =
        module.provideWebAppAgeBandDependencies(serviceSubcomponentProvider.get())
}

/*
 * Dagger factory that builds FullscreenDmpDependencies from a resolved builder and a freshly made
 * container object, obtained by calling FullscreenDmpContainerDependenciesFactory directly, and
 * hands both to FullscreenModule.
 */
package com.solrotix.fantasy.injection

import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class FullscreenDmpDependenciesFactory(
    val module: FullscreenModule,
    val fullscreenDmpDependenciesBuilderProvider: Provider<FullscreenDmpDependencies.Builder>,
    val containerDependenciesProvider: FullscreenDmpContainerDependenciesFactory,
) : Factory<FullscreenDmpDependencies> {

    override fun get(): FullscreenDmpDependencies {
        val dependencies = module.providesFullscreenDmpDependencies(
            fullscreenDmpDependenciesBuilderProvider.get(),
            containerDependenciesProvider.get()
        )
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // dependency object.
        Preconditions.checkNotNullFromProvides(dependencies)
        return dependencies
    }
}

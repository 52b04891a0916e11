package com.solrotix.fantasy.activity.main.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Builds MainActivityComponent from the injected builder. The module argument is not read.
 */
class ComponentBuildFactory(val module: PresenterModule, val builderProvider: Provider<MainActivityComponent.Builder>) : Factory<MainActivityComponent> {
    override fun get(): MainActivityComponent = builderProvider.get().build().apply {
        // The new component is passed to Preconditions.checkNotNullFromProvides and then returned
        // unchanged.
        Preconditions.checkNotNullFromProvides(this)
    }
}

/*
 * Builds a deep-link router bound to the main activity's MVI cycle facade, creating a new router
 * on each get().
 */
package com.solrotix.fantasy.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.injection.glue.DeepLinkRouter
import dagger.internal.Factory
import dagger.internal.Provider

public class MainActivityGlueProvider(private val module: GlueModule,
                                      private val mainActivityMviProvider: Provider<MainActivityComponent>)
    : Factory<DeepLinkRouter> {
    override fun get(): DeepLinkRouter {
        // The component is assigned to AndroidMviCycleHostDependencies without a cast, so
        // MainActivityComponent is a subtype of it and exposes mviCycleFacade.
        val dependencies: AndroidMviCycleHostDependencies<MainViewIntent, MainActivityViewState> =
            mainActivityMviProvider.get()
        return DeepLinkRouter(
                dependencies.mviCycleFacade
        )
    }
}

/*
 * Builds an error-view router handler wired to the main activity's MVI cycle facade, one per
 * get().
 */
package com.solrotix.fantasy.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.activity.main.view.MainViewIntent
import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewState
import com.solrotix.fantasy.router.ErrorViewRouterHandler
import dagger.internal.Factory
import dagger.internal.Provider

public class MviRouterProvider(
    private val module: MainActivityInjectionModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
) : Factory<ErrorViewRouterHandler> {
    override fun get(): ErrorViewRouterHandler {
        // The lazy delegate defers fetching and casting the component until hostDependencies is
        // read, which happens just below, so each get() still fetches it once.
        val hostDependencies by lazy { parentMviCycleProvider.get() as AndroidMviCycleHostDependencies<MainViewIntent, MainActivityViewState> }
        return ErrorViewRouterHandler(
            parentMviCycle = hostDependencies.mviCycleFacade
        )
    }
}

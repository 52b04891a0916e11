package com.solrotix.fantasy.activity.main.injection

import com.solrotix.fantasy.router.OnboardingCompletionRouter
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Builds the onboarding completion router on the main activity's MVI cycle.
 */
class MviRouterFactory(
    val module: PresenterModule,
    val mainActivitySubcomponentProvider: Provider<MainActivityComponent>
) : Factory<Any> {
    /**
     * The router is returned as Any, so consumers must cast it; it uses the facade read at the
     * time of this call.
     */
    override fun get(): Any {
        return OnboardingCompletionRouter(
            mainActivitySubcomponentProvider.get().mviCycleFacade
        )
    }
}

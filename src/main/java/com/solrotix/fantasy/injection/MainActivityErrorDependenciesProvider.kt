/*
 * Bundles the error view's dependencies, creating a new set on every get().
 */
package com.solrotix.fantasy.injection

import com.evtetec.ConnectivityService
import com.evtetec.brand.errorview.ErrorDependencies
import com.evtetec.courier.Courier
import com.solrotix.fantasy.activity.main.MainActivity
import dagger.internal.Factory
import dagger.internal.Provider

class MainActivityErrorDependenciesProvider(
    val module: MainActivityInjectionModule,
    val mainActivityProvider: Provider<MainActivity>,
    val courierProvider: Provider<Courier>,
    val connectivityServiceProvider: Provider<ConnectivityService>,
    val mviRouterProvider: MviRouterProvider
) : Factory<ErrorDependencies> {
    /**
     * mviRouterProvider is a concrete MviRouterProvider, so every call also builds a new
     * ErrorViewRouterHandler from the main activity component.
     */
    override fun get(): ErrorDependencies = ErrorDependencies(
        activity = mainActivityProvider.get(),
        courier = courierProvider.get(),
        connectivityService = connectivityServiceProvider.get(),
        errorRouterHandler = mviRouterProvider.get()
    )
}

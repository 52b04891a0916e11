/*
 * Dagger factory that resolves the Courier and BreadCrumber on each get and wraps them in a new
 * FullscreenDmpContainerDependencies via FullscreenModule; FullscreenDmpDependenciesFactory calls
 * it directly, so each of its builds also gets a fresh container.
 */
package com.solrotix.fantasy.injection

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies
import com.evtetec.mvi.viewmodel.BreadCrumber
import dagger.internal.Factory
import dagger.internal.Provider

class FullscreenDmpContainerDependenciesFactory(
    val module: FullscreenModule,
    val courierProvider: Provider<Courier>,
    val breadCrumberProvider: Provider<BreadCrumber>,
) : Factory<FullscreenDmpContainerDependencies> {

    override fun get(): FullscreenDmpContainerDependencies =
        module.providesFullscreenDmpContainerDependencies(courierProvider.get(), breadCrumberProvider.get())
}

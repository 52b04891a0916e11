/*
 * Module methods that construct the fullscreen media player objects for the factories in this
 * package. Container dependencies wrap the Courier and BreadCrumber, those feed the builder that
 * produces FullscreenDmpDependencies, and that result plus a Courier makes the DmpPlaylistRouter.
 */
package com.solrotix.fantasy.injection

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpContainerDependencies
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies
import com.evtetec.mediaplayer.fullscreen.dmp.router.DmpPlaylistRouter
import com.evtetec.mvi.viewmodel.BreadCrumber

class FullscreenModule {

    fun bindsDmpPlaylistRouter(
        dependencies: FullscreenDmpDependencies,
        courier: Courier
    ): DmpPlaylistRouter {
        return DmpPlaylistRouter(
            dependencies,
            courier
        )
    }

    /**
     * The builder is given the container dependencies before build, so the container object must
     * exist first.
     */
    fun providesFullscreenDmpDependencies(
        builder: FullscreenDmpDependencies.Builder,
        containerDependencies: FullscreenDmpContainerDependencies
    ): FullscreenDmpDependencies =
        builder.fullscreenDmpDependencies(containerDependencies).build()

    fun providesFullscreenDmpContainerDependencies(
        courier: Courier,
        breadCrumber: BreadCrumber
    ): FullscreenDmpContainerDependencies = FullscreenDmpContainerDependencies(courier, breadCrumber)

}

/*
 * Dagger factory for DmpPlaylistRouter: each get resolves the fullscreen player dependencies and
 * the Courier and hands them to FullscreenModule.bindsDmpPlaylistRouter.
 */
package com.solrotix.fantasy.injection

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpDependencies
import com.evtetec.mediaplayer.fullscreen.dmp.router.DmpPlaylistRouter
import dagger.internal.Factory
import dagger.internal.Provider

class DmpPlaylistRouterFactory(
    val module: FullscreenModule,
    val fullscreenDmpDependenciesProvider: Provider<FullscreenDmpDependencies>,
    val courierProvider: Provider<Courier>,
) : Factory<DmpPlaylistRouter> {

    /**
     * A new router is constructed on every call, since the module method always creates one.
     */
    override fun get(): DmpPlaylistRouter =
        module.bindsDmpPlaylistRouter(fullscreenDmpDependenciesProvider.get(), courierProvider.get())
}

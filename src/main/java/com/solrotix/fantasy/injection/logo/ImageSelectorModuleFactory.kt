/*
 * Dagger factory that builds ImageSelectorDependencies from a loading indicator and the animated
 * GIF flag, reading both providers again on every get().
 */
package com.solrotix.fantasy.injection.logo

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.fantasy.application.injection.FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory
import com.solrotix.image.selector.injection.ImageSelectorDependencies
import dagger.internal.Factory
import dagger.internal.Provider

class ImageSelectorModuleFactory constructor(
    private val module: AnimatedGifsModule,
    private val loadingIndicatorProvider: Provider<LoadingIndicatorProvider>,
    animatedGifsEnabled: FantasyCommonModule_ProvideLogoUploadsAnimatedGifsEnabledFactory,
) : Factory<ImageSelectorDependencies> {
    /**
     * The generated factory is kept as a plain Provider<Boolean>, which is all get() needs from
     * it.
     */
    private val animatedGifsEnabled: Provider<Boolean> = animatedGifsEnabled

    override fun get(): ImageSelectorDependencies =
        ImageSelectorDependencies(
            loadingIndicatorProvider = loadingIndicatorProvider.get(),
            animatedGifsEnabled = animatedGifsEnabled.get(),
        )
}

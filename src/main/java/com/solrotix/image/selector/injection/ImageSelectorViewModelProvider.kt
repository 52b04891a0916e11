/*
 * Builds a new ImageSelectorResultFactory on each get from the fragment, the selector store, the
 * courier, the request id read from the fragment arguments, the content resolver and the host's
 * GIF flag.
 */
package com.solrotix.image.selector.injection

import com.evtetec.courier.Courier
import com.solrotix.image.selector.ImageSelectorFragment
import com.solrotix.image.selector.viewmodel.ImageSelectorResultFactory
import dagger.internal.Factory
import dagger.internal.Provider

class ImageSelectorViewModelProvider(
    private val module: ImageSelectorContextModule,
    private val fragmentProvider: Provider<ImageSelectorFragment>,
    private val repositoryProvider: ImageSelectorRepositoryProvider,
    private val courierProvider: Provider<Courier>,
    private val requestIdProvider: RequestIdProvider,
    private val contentResolverProvider: ContentResolverProvider,
    private val dependenciesProvider: Provider<ImageSelectorDependencies>
) : Factory<ImageSelectorResultFactory> {
    override fun get(): ImageSelectorResultFactory {
        // The repository comes from ImageSelectorRepositoryProvider.get, so each call here also
        // creates a fresh MediaImageStore.
        return ImageSelectorResultFactory(
            fragmentProvider.get(),
            repositoryProvider.get(),
            courierProvider.get(),
            requestIdProvider.get(),
            contentResolverProvider.get(),
            dependenciesProvider.get().animatedGifsEnabled
        )
    }
}

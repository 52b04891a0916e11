/*
 * Creates a new MediaImageStore as the SelectorStore on each get, backed by the fragment's content
 * resolver, the selector's preference repository and the host's GIF animation flag.
 */
package com.solrotix.image.selector.injection

import com.solrotix.image.selector.repository.MediaImageStore
import com.solrotix.image.selector.repository.SelectorStore
import dagger.internal.Factory
import dagger.internal.Provider

class ImageSelectorRepositoryProvider(
    private val module: ImageSelectorContextModule,
    private val contentResolverProvider: ContentResolverProvider,
    private val preferenceRepositoryProvider: PreferenceRepositoryProvider,
    private val dependenciesProvider: Provider<ImageSelectorDependencies>
) : Factory<SelectorStore> {
    override fun get(): SelectorStore {
        // The store receives just the animatedGifsEnabled flag, not the whole dependencies object.
        return MediaImageStore(
            contentResolverProvider.get(),
            preferenceRepositoryProvider.get(),
            dependenciesProvider.get().animatedGifsEnabled
        )
    }
}

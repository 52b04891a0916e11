package com.solrotix.image.selector.injection

import com.google.android.gms.internal.ads.cz0
import com.solrotix.image.selector.ImageSelectorFragment
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

/**
 * Builds an ImageSelectorComponent scoped to the fragment held by fragmentHolder.
 */
class ImageSelectorComponentProvider(
    private val module: ImageSelectorComponentModule,
    private val builderProvider: Provider<ImageSelectorComponent.Builder>,
    private val fragmentHolder: InstanceFactory<ImageSelectorFragment>
) : Factory<ImageSelectorComponent> {
    /**
     * Each call builds a new component; the fragment module must be set before build().
     */
    override fun get(): ImageSelectorComponent {
        val component: ImageSelectorComponent =
            builderProvider.get()
                .module(ImageSelectorFragmentModule(fragmentHolder.get()))
                .build()
        // The component passes through cz0.e before it is returned.
        cz0.e(component)
        return component
    }
}

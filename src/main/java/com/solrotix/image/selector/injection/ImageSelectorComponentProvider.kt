/*
 * Builds an ImageSelectorComponent on each get by handing the fragment held in the instance
 * factory to a new ImageSelectorFragmentModule and passing that to the component builder.
 */
package com.solrotix.image.selector.injection

import com.solrotix.image.selector.ImageSelectorFragment
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

class ImageSelectorComponentProvider(
    private val module: ImageSelectorComponentModule,
    private val builderProvider: Provider<ImageSelectorComponent.Builder>,
    private val fragmentHolder: InstanceFactory<ImageSelectorFragment>
) : Factory<ImageSelectorComponent> {
    override fun get(): ImageSelectorComponent {
        // The module is set before build so that the component built here receives the current
        // fragment; a new ImageSelectorFragmentModule is made for every call.
        val component: ImageSelectorComponent =
            builderProvider.get()
                .module(ImageSelectorFragmentModule(fragmentHolder.get()))
                .build()
        // The component passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(component)
        return component
    }
}

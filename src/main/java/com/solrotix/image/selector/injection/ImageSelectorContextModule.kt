/*
 * Declares an empty Dagger module, passed to the context-level providers but holding no bindings.
 */
package com.solrotix.image.selector.injection

import dagger.Module

@Module
class ImageSelectorContextModule {

}

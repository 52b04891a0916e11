/*
 * Declares an empty Dagger module passed to ImageSelectorViewProvider, holding no bindings.
 */
package com.solrotix.image.selector.injection

import dagger.Module

@Module
class ImageSelectorViewModule {

}

/*
 * Declares an empty Dagger module that contributes no bindings of its own.
 */
package com.solrotix.image.selector.injection

import dagger.Module

@Module
class ImageSelectorComponentModule

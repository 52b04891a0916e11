/*
 * Declares the MVI-scoped dependency component for the image selector, which adds access to a
 * SystemEventInterceptor and is assembled through a Builder that takes an
 * ImageSelectorFragmentModule before build.
 */
package com.solrotix.image.selector.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.SystemEventInterceptor
import com.solrotix.image.selector.view.SelectorIntent
import com.solrotix.image.selector.viewmodel.ImageSelectorViewState

@MviScope
abstract class ImageSelectorComponent : AndroidMviCycleHostDependencies<SelectorIntent, ImageSelectorViewState>() {

    abstract fun getSystemEventInterceptor(): SystemEventInterceptor

    interface Builder {
        fun module(module: ImageSelectorFragmentModule): Builder
        fun build(): ImageSelectorComponent
    }
}

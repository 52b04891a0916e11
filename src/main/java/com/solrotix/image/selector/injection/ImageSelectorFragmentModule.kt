/*
 * Wraps a given ImageSelectorFragment in a FragmentModule, which ImageSelectorComponentProvider
 * hands to the component builder.
 */
package com.solrotix.image.selector.injection

import com.evtetec.dependencyinjection.FragmentModule
import com.solrotix.image.selector.ImageSelectorFragment
import dagger.Module

@Module
class ImageSelectorFragmentModule(fragment: ImageSelectorFragment) : FragmentModule<ImageSelectorFragment>(fragment)

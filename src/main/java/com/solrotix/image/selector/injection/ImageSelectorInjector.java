/*
 * Declares the Dagger AndroidInjector type for ImageSelectorFragment, with a nested factory
 * interface that Dagger uses to create it.
 */
package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.ImageSelectorFragment;

import dagger.android.AndroidInjector;

public interface ImageSelectorInjector extends AndroidInjector<ImageSelectorFragment> {
    public interface Builder extends AndroidInjector.Factory<ImageSelectorFragment> {
    }
}

/*
 * Dagger factory that constructs a fresh ImageSelectorSideEffectFactory on every get() call, so no
 * instance is shared through this class.
 */
package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.viewmodel.ImageSelectorSideEffectFactory;

import dagger.internal.Factory;

public final class SideEffectFactoryProvider implements Factory {

    public final ImageSelectorContextModule module;

    public SideEffectFactoryProvider(ImageSelectorContextModule imageSelectorContextModule) {
        this.module = imageSelectorContextModule;
    }

    @Override
    public final Object get() {
        // Throws NullPointerException if module is null; nothing else of the module is used.
        this.module.getClass();
        return new ImageSelectorSideEffectFactory();
    }
}

/*
 * Dagger factory that creates a new ImageSelectorViewStateFactory on each get(); the context
 * module is only checked for null.
 */
package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.viewmodel.ImageSelectorViewStateFactory;

import dagger.internal.Factory;

public final class ViewStateFactoryProvider implements Factory {

    public final ImageSelectorContextModule module;

    public ViewStateFactoryProvider(ImageSelectorContextModule imageSelectorContextModule) {
        this.module = imageSelectorContextModule;
    }

    @Override
    public final Object get() {
        this.module.getClass();
        // Nothing is cached, so two injections receive two distinct factories.
        return new ImageSelectorViewStateFactory();
    }
}

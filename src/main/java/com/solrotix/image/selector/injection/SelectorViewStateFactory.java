/*
 * Dagger factory that supplies SelectorIntent.Submit.INSTANCE, so every get() call returns that
 * same singleton after checking that the module and the value are non-null.
 */
package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.view.SelectorIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectorViewStateFactory implements Factory {

    public final ImageSelectorMviModule module;

    public SelectorViewStateFactory(ImageSelectorMviModule imageSelectorMviModule) {
        this.module = imageSelectorMviModule;
    }

    @Override
    public final Object get() {
        ImageSelectorMviModule imageSelectorMviModule = this.module;
        imageSelectorMviModule.getClass();
        SelectorIntent.Submit it = SelectorIntent.Submit.INSTANCE;
        // Dagger's check throws if the provided value is null, so a null INSTANCE fails here
        // rather than later.
        Preconditions.checkNotNullFromProvides(it);
        return it;
    }
}

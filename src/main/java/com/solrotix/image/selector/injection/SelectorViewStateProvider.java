/*
 * Supplies the shared SelectorIntent.Submit.INSTANCE to Dagger with the same result as
 * SelectorViewStateFactory, so each get() returns that one object.
 */
package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.view.SelectorIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectorViewStateProvider implements Factory {

    public final ImageSelectorMviModule module;

    public SelectorViewStateProvider(ImageSelectorMviModule imageSelectorMviModule) {
        this.module = imageSelectorMviModule;
    }

    @Override
    public final Object get() {
        ImageSelectorMviModule imageSelectorMviModule = this.module;
        // getClass() only makes a null module throw NullPointerException before the intent is
        // returned.
        imageSelectorMviModule.getClass();
        SelectorIntent.Submit it = SelectorIntent.Submit.INSTANCE;
        Preconditions.checkNotNullFromProvides(it);
        return it;
    }
}

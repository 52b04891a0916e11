package com.solrotix.image.selector.injection;

import com.solrotix.image.selector.view.SelectorIntent;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Same binding as SelectorViewStateProvider: always yields SelectorIntent.Submit.INSTANCE, checked
 * for null before returning.
 */
public final class SelectorViewStateFactory implements Factory {

    public final ImageSelectorMviModule module;

    public SelectorViewStateFactory(ImageSelectorMviModule imageSelectorMviModule) {
        this.module = imageSelectorMviModule;
    }

    @Override
    public final Object get() {
        ImageSelectorMviModule imageSelectorMviModule = this.module;
        // Forces a NullPointerException if the module was never supplied.
        imageSelectorMviModule.getClass();
        SelectorIntent.Submit it = SelectorIntent.Submit.INSTANCE;
        cz0.e(it);
        return it;
    }
}

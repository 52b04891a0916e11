/*
 * Returns the FullscreenPlayerViewStateFactory that
 * FullscreenPlayerViewModelModule.provideViewStateFactory creates. No dependencies take part;
 * get() forwards the stored module to the static method, which adds a not-null check.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory implements Factory<FullscreenPlayerViewStateFactory> {
    private final FullscreenPlayerViewModelModule module;

    public FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory(
            FullscreenPlayerViewModelModule module) {
        this.module = module;
    }

    @Override
    public FullscreenPlayerViewStateFactory get() {
        // Runs the module method on every call; nothing is held in this class between calls.
        return provideViewStateFactory(module);
    }

    /**
     * Equivalent to the constructor; the module is stored without a null check.
     */
    public static FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory create(
            FullscreenPlayerViewModelModule module) {
        return new FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory(module);
    }

    /**
     * Static form of get(). The module's result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FullscreenPlayerViewStateFactory provideViewStateFactory(
            FullscreenPlayerViewModelModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideViewStateFactory());
    }
}

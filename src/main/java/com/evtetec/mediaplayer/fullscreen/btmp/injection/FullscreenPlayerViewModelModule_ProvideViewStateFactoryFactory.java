/*
 * Supplies a FullscreenPlayerViewStateFactory from a no-argument module method, failing fast if
 * the module returns null. get() has nothing to resolve and forwards straight to the static
 * provide method.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory implements Factory<FullscreenPlayerViewStateFactory> {
    /**
     * The only state; every request goes through this one module instance.
     */
    private final FullscreenPlayerViewModelModule module;

    public FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule) {
        this.module = fullscreenPlayerViewModelModule;
    }

    public static FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule) {
        // Equivalent to calling the constructor directly.
        return new FullscreenPlayerViewModelModule_ProvideViewStateFactoryFactory(fullscreenPlayerViewModelModule);
    }

    /**
     * The module creates the factory, which is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FullscreenPlayerViewStateFactory provideViewStateFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule) {
        FullscreenPlayerViewStateFactory factory = fullscreenPlayerViewModelModule.provideViewStateFactory();
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override // javax.inject.Provider
    public FullscreenPlayerViewStateFactory get() {
        // The module is called on every request; this class keeps no copy of the factory.
        return provideViewStateFactory(this.module);
    }
}

/*
 * Supplies a FullscreenPlayerSideEffectFactory from a module method that takes no inputs, checking
 * that the module did not return null. With no providers to resolve, get() simply forwards to the
 * static provide method.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory implements Factory<FullscreenPlayerSideEffectFactory> {
    /**
     * Only state held; fixed at construction.
     */
    private final FullscreenPlayerViewModelModule module;

    public FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule) {
        this.module = fullscreenPlayerViewModelModule;
    }

    public static FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule) {
        // Equivalent to calling the constructor; both just store the module.
        return new FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory(fullscreenPlayerViewModelModule);
    }

    /**
     * The module creates the factory, which is passed through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FullscreenPlayerSideEffectFactory provideSideEffectFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule) {
        FullscreenPlayerSideEffectFactory factory = fullscreenPlayerViewModelModule.provideSideEffectFactory();
        // NullPointerException here if the module returned null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override // javax.inject.Provider
    public FullscreenPlayerSideEffectFactory get() {
        // No caching: the module method runs on every call.
        return provideSideEffectFactory(this.module);
    }
}

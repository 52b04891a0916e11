package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerSideEffectFactory;

import dagger.internal.d_2;
import dagger.internal.f_2;

/**
 * Supplies the side-effect factory. It has no dependencies besides the module, so each get()
 * simply delegates.
 */
public final class FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory implements d_2<FullscreenPlayerSideEffectFactory> {
    private final FullscreenPlayerViewModelModule module;

    public FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory(
            FullscreenPlayerViewModelModule module) {
        this.module = module;
    }

    @Override
    public FullscreenPlayerSideEffectFactory get() {
        return provideSideEffectFactory(module);
    }

    public static FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory create(
            FullscreenPlayerViewModelModule module) {
        return new FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory(module);
    }

    /**
     * Static form of get(). The module result passes through f_2.e before being returned.
     */
    public static FullscreenPlayerSideEffectFactory provideSideEffectFactory(
            FullscreenPlayerViewModelModule module) {
        return f_2.e(module.provideSideEffectFactory());
    }
}

/*
 * Hands out the FullscreenPlayerSideEffectFactory that
 * FullscreenPlayerViewModelModule.provideSideEffectFactory returns. No dependencies are needed, so
 * get() simply forwards to the static method with the stored module.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory implements Factory<FullscreenPlayerSideEffectFactory> {
    private final FullscreenPlayerViewModelModule module;

    public FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory(
            FullscreenPlayerViewModelModule module) {
        this.module = module;
    }

    @Override
    public FullscreenPlayerSideEffectFactory get() {
        // No arguments to resolve; each call asks the module for its result again and checks it
        // for null.
        return provideSideEffectFactory(module);
    }

    /**
     * Same as the constructor; a null module goes unnoticed until get() runs.
     */
    public static FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory create(
            FullscreenPlayerViewModelModule module) {
        return new FullscreenPlayerViewModelModule_ProvideSideEffectFactoryFactory(module);
    }

    /**
     * Static form of get(). The module result passes through Preconditions.checkNotNullFromProvides
     * before being returned.
     */
    public static FullscreenPlayerSideEffectFactory provideSideEffectFactory(
            FullscreenPlayerViewModelModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSideEffectFactory());
    }
}

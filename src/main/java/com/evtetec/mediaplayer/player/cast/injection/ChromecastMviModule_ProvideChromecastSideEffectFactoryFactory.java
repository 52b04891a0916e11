/*
 * Supplies the ChromecastSideEffectFactory built by ChromecastMviModule, needing only the module
 * itself. get() delegates to the static provideChromecastSideEffectFactory, so both paths go
 * through the same module call and null check.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromecastMviModule_ProvideChromecastSideEffectFactoryFactory implements Factory<ChromecastSideEffectFactory> {
    private final ChromecastMviModule module;

    public ChromecastMviModule_ProvideChromecastSideEffectFactoryFactory(ChromecastMviModule module) {
        this.module = module;
    }

    @Override
    public ChromecastSideEffectFactory get() {
        // No instance is held between calls; every get() reaches the module again.
        return provideChromecastSideEffectFactory(module);
    }

    public static ChromecastMviModule_ProvideChromecastSideEffectFactoryFactory create(ChromecastMviModule module) {
        return new ChromecastMviModule_ProvideChromecastSideEffectFactoryFactory(module);
    }

    /**
     * Static form of get(). The value from the module is passed to
     * Preconditions.checkNotNullFromProvides before it is returned, and callers receive the same
     * reference.
     */
    public static ChromecastSideEffectFactory provideChromecastSideEffectFactory(ChromecastMviModule instance) {
        ChromecastSideEffectFactory factory = instance.provideChromecastSideEffectFactory();
        // A null from the module makes this throw NullPointerException instead of returning.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}

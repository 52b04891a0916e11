/*
 * Supplies a ScreenAdapter by calling the no-argument ScreenViewModule.provideAdapter and
 * rejecting a null result; each get() calls the module again rather than caching.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.view.ScreenAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewModule_ProvideAdapterFactory implements Factory<ScreenAdapter> {
    private final ScreenViewModule module;

    private ScreenViewModule_ProvideAdapterFactory(ScreenViewModule module) {
        this.module = module;
    }

    public static ScreenViewModule_ProvideAdapterFactory create(ScreenViewModule module) {
        return new ScreenViewModule_ProvideAdapterFactory(module);
    }

    public static ScreenAdapter provideAdapter(ScreenViewModule instance) {
        ScreenAdapter adapter = instance.provideAdapter();
        // Throws NullPointerException if the module returned null, so callers never receive a null
        // adapter.
        Preconditions.checkNotNullFromProvides(adapter);
        return adapter;
    }

    @Override
    public ScreenAdapter get() {
        // Each get() delegates to the static form so both paths run
        // Preconditions.checkNotNullFromProvides.
        return provideAdapter(module);
    }
}

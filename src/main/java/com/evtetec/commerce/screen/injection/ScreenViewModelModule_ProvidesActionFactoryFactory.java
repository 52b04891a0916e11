/*
 * Exposes the module's ScreenActionFactory, which needs no dependencies, and rejects a null result
 * with a NullPointerException.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenViewModelModule_ProvidesActionFactoryFactory implements Factory<ScreenActionFactory> {
    public final ScreenViewModelModule module;

    public ScreenViewModelModule_ProvidesActionFactoryFactory(ScreenViewModelModule screenViewModelModule) {
        this.module = screenViewModelModule;
    }

    public static ScreenViewModelModule_ProvidesActionFactoryFactory create(ScreenViewModelModule screenViewModelModule) {
        return new ScreenViewModelModule_ProvidesActionFactoryFactory(screenViewModelModule);
    }

    /**
     * This holds the only logic in the factory. get() forwards here with the stored module, so
     * both paths share the same null check.
     */
    public static ScreenActionFactory providesActionFactory(ScreenViewModelModule screenViewModelModule) {
        ScreenActionFactory providesActionFactory = screenViewModelModule.providesActionFactory();
        Preconditions.checkNotNull(providesActionFactory, "Cannot return null from a non-@Nullable @Provides method");
        return providesActionFactory;
    }

    @Override // javax.inject.Provider
    public ScreenActionFactory get() {
        return providesActionFactory(this.module);
    }
}

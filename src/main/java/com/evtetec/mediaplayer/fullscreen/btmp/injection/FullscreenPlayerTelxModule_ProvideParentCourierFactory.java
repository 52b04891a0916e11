/*
 * Supplies the parent Courier by resolving FullscreenPlayerContainerDependencies from its provider
 * and handing them to the module, which derives the Courier from them. Resolution happens inside
 * get(), not at construction, so the dependencies need only be available when a Courier is first
 * requested.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.courier.Courier;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerTelxModule_ProvideParentCourierFactory implements Factory<Courier> {
    /**
     * Kept unresolved; get() asks it for the dependencies on every call.
     */
    private final Provider<FullscreenPlayerContainerDependencies> dependenciesProvider;
    private final FullscreenPlayerTelxModule module;

    public FullscreenPlayerTelxModule_ProvideParentCourierFactory(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, Provider<FullscreenPlayerContainerDependencies> provider) {
        this.module = fullscreenPlayerTelxModule;
        this.dependenciesProvider = provider;
    }

    public static FullscreenPlayerTelxModule_ProvideParentCourierFactory create(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, Provider<FullscreenPlayerContainerDependencies> provider) {
        return new FullscreenPlayerTelxModule_ProvideParentCourierFactory(fullscreenPlayerTelxModule, provider);
    }

    /**
     * Delegates to the module with already-resolved dependencies and passes the returned Courier
     * through Preconditions.checkNotNullFromProvides before returning it.
     */
    public static Courier provideParentCourier(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, FullscreenPlayerContainerDependencies fullscreenPlayerContainerDependencies) {
        Courier courier = fullscreenPlayerTelxModule.provideParentCourier(fullscreenPlayerContainerDependencies);
        // A null from the module becomes a NullPointerException here rather than a null injected
        // downstream.
        Preconditions.checkNotNullFromProvides(courier);
        return courier;
    }

    @Override // javax.inject.Provider
    public Courier get() {
        // The dependencies are fetched before the module is called, and no result is cached, so
        // repeated calls repeat both steps.
        return provideParentCourier(this.module, this.dependenciesProvider.get());
    }
}

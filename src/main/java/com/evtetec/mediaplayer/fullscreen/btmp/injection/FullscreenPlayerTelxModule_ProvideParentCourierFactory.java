package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.courier.Courier;
import com.google.android.gms.internal.cast.L6;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for the parent Courier. The container dependencies come from a Provider and are
 * resolved lazily, at the moment get() runs.
 */
public final class FullscreenPlayerTelxModule_ProvideParentCourierFactory implements Factory<Courier> {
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
     * through L6.d before returning it.
     */
    public static Courier provideParentCourier(FullscreenPlayerTelxModule fullscreenPlayerTelxModule, FullscreenPlayerContainerDependencies fullscreenPlayerContainerDependencies) {
        Courier courier = fullscreenPlayerTelxModule.provideParentCourier(fullscreenPlayerContainerDependencies);
        L6.d(courier);
        return courier;
    }

    @Override // javax.inject.Provider
    public Courier get() {
        return provideParentCourier(this.module, this.dependenciesProvider.get());
    }
}

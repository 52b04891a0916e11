/*
 * Supplies BtmpRouter instances to Dagger by resolving a FullscreenPlayerDependencies and a
 * Courier and passing both to the BtmpRouter constructor. No result is cached here, so each get()
 * builds a new router.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.router;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.fullscreen.btmp.injection.FullscreenPlayerDependencies;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BtmpRouter_Factory implements Factory<BtmpRouter> {
    private final Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider;
    private final Provider<Courier> courierProvider;

    public BtmpRouter_Factory(Provider<FullscreenPlayerDependencies> fullscreenPlayerDependenciesProvider, Provider<Courier> courierProvider) {
        this.fullscreenPlayerDependenciesProvider = fullscreenPlayerDependenciesProvider;
        this.courierProvider = courierProvider;
    }

    @Override
    public BtmpRouter get() {
        // Both providers are resolved on each call, dependencies first and then courier, to match
        // the constructor's parameter order.
        return newInstance(fullscreenPlayerDependenciesProvider.get(), courierProvider.get());
    }

    /**
     * provider feeds the dependencies argument and provider1 feeds the courier.
     */
    public static BtmpRouter_Factory create(Provider<FullscreenPlayerDependencies> provider, Provider<Courier> provider1) {
        return new BtmpRouter_Factory(provider, provider1);
    }

    /**
     * Direct constructor call, with no Preconditions.checkNotNullFromProvides step unlike the
     * module-backed factories.
     */
    public static BtmpRouter newInstance(FullscreenPlayerDependencies dependencies, Courier courier) {
        return new BtmpRouter(dependencies, courier);
    }
}

/*
 * Supplies a FullscreenPlayerResultFactory that the module builds from a ChromecastService and a
 * Courier. Both inputs are held as providers and resolved inside get(). They are then passed with
 * the module to the static provide method, which delegates and rejects a null result. Which
 * Courier arrives depends only on the provider passed in at construction.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.cast.ChromecastService;
import com.evtetec.mediaplayer.fullscreen.btmp.viewmodel.FullscreenPlayerResultFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory implements Factory<FullscreenPlayerResultFactory> {
    /**
     * Resolved on each get(), after the Chromecast service.
     */
    private final Provider<Courier> courierProvider;
    private final Provider<ChromecastService> chromecastServiceProvider;
    private final FullscreenPlayerViewModelModule module;

    /**
     * The constructor takes the service provider before the courier provider, the reverse of the
     * field declarations; create keeps the constructor's order.
     */
    public FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<ChromecastService> chromecastServiceProvider, Provider<Courier> courierProvider) {
        this.module = fullscreenPlayerViewModelModule;
        this.chromecastServiceProvider = chromecastServiceProvider;
        this.courierProvider = courierProvider;
    }

    public static FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory create(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, Provider<ChromecastService> chromecastServiceProvider, Provider<Courier> courierProvider) {
        return new FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory(fullscreenPlayerViewModelModule, chromecastServiceProvider, courierProvider);
    }

    /**
     * The module builds the result factory from the resolved service and courier, and the result
     * is passed through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static FullscreenPlayerResultFactory providesResultFactory(FullscreenPlayerViewModelModule fullscreenPlayerViewModelModule, ChromecastService chromecastService, Courier courier) {
        FullscreenPlayerResultFactory factory = fullscreenPlayerViewModelModule.providesResultFactory(chromecastService, courier);
        // NullPointerException here if the module returned null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override // javax.inject.Provider
    public FullscreenPlayerResultFactory get() {
        // Left-to-right evaluation resolves the service first; if that lookup throws, the courier
        // is never requested.
        return providesResultFactory(this.module, this.chromecastServiceProvider.get(), this.courierProvider.get());
    }
}

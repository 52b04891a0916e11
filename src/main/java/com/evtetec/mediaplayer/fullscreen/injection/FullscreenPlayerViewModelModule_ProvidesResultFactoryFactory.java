/*
 * Produces a FullscreenPlayerResultFactory from a ChromecastService and a Courier through
 * FullscreenPlayerViewModelModule.providesResultFactory. get() resolves both providers, service
 * first, and passes the values to the static providesResultFactory. That method calls the module
 * and rejects a null result with a NullPointerException.
 */
package com.evtetec.mediaplayer.fullscreen.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mediaplayer.cast.ChromecastService;
import com.evtetec.mediaplayer.fullscreen.viewmodel.FullscreenPlayerResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory implements Factory<FullscreenPlayerResultFactory> {
    private final FullscreenPlayerViewModelModule module;
    /**
     * Both providers are queried only inside get(), once per call, so construction of this factory
     * does not touch the service or the courier.
     */
    private final Provider<ChromecastService> chromecastServiceProvider;
    private final Provider<Courier> courierProvider;

    public FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory(FullscreenPlayerViewModelModule module,
            Provider<ChromecastService> chromecastServiceProvider, Provider<Courier> courierProvider) {
        this.module = module;
        this.chromecastServiceProvider = chromecastServiceProvider;
        this.courierProvider = courierProvider;
    }

    @Override
    public FullscreenPlayerResultFactory get() {
        // Arguments are evaluated left to right: if the ChromecastService provider throws, the
        // Courier provider is never asked.
        return providesResultFactory(module, this.chromecastServiceProvider.get(), this.courierProvider.get());
    }

    /**
     * Same as the constructor; service provider comes before courier provider.
     */
    public static FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory create(
            FullscreenPlayerViewModelModule module, Provider<ChromecastService> chromecastServiceProvider,
            Provider<Courier> courierProvider) {
        return new FullscreenPlayerViewModelModule_ProvidesResultFactoryFactory(module, chromecastServiceProvider,
                courierProvider);
    }

    /**
     * Static form of get(). The module result is returned through
     * Preconditions.checkNotNullFromProvides.
     */
    public static FullscreenPlayerResultFactory providesResultFactory(FullscreenPlayerViewModelModule module,
            ChromecastService chromecastService, Courier courier) {
        return Preconditions.checkNotNullFromProvides(module.providesResultFactory(chromecastService, courier));
    }
}

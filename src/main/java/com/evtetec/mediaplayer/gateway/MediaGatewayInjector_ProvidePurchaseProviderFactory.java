package com.evtetec.mediaplayer.gateway;

import com.evtetec.purchase.FentatiaPurchaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Obtains the FentatiaPurchaseProvider from the MediaGatewayInjector using
 * MediaGatewayDependencies. It is built the same way as the paywall repository factory and caches
 * no result.
 */
public final class MediaGatewayInjector_ProvidePurchaseProviderFactory implements Factory<FentatiaPurchaseProvider> {
    private final MediaGatewayInjector module;
    private final Provider<MediaGatewayDependencies> dependenciesProvider;

    public MediaGatewayInjector_ProvidePurchaseProviderFactory(MediaGatewayInjector module, Provider<MediaGatewayDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public FentatiaPurchaseProvider get() {
        // The dependencies are resolved per call, so a rebound MediaGatewayDependencies is picked
        // up on the next get().
        return providePurchaseProvider(module, dependenciesProvider.get());
    }

    public static MediaGatewayInjector_ProvidePurchaseProviderFactory create(MediaGatewayInjector injector, Provider<MediaGatewayDependencies> provider) {
        return new MediaGatewayInjector_ProvidePurchaseProviderFactory(injector, provider);
    }

    /**
     * The local variable named provider is the purchase provider, not a javax.inject.Provider. The
     * Preconditions.checkNotNullFromProvides step matches the other provide methods.
     */
    public static FentatiaPurchaseProvider providePurchaseProvider(MediaGatewayInjector injector, MediaGatewayDependencies dependencies) {
        FentatiaPurchaseProvider provider = injector.providePurchaseProvider(dependencies);
        Preconditions.checkNotNullFromProvides(provider);
        return provider;
    }

}

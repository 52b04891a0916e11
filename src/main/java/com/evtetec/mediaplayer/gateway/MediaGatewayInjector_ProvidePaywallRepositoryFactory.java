/*
 * Gives Dagger the PaywallRepository from MediaGatewayInjector, built from
 * MediaGatewayDependencies. get() resolves the dependencies and passes them to the static method,
 * which asks the injector for the repository. A null return is rejected by
 * Preconditions.checkNotNullFromProvides.
 */
package com.evtetec.mediaplayer.gateway;

import com.evtetec.commerce.PaywallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaGatewayInjector_ProvidePaywallRepositoryFactory implements Factory<PaywallRepository> {
    private final MediaGatewayInjector module;
    /**
     * The dependencies are resolved only when get() runs, not when the factory is built.
     */
    private final Provider<MediaGatewayDependencies> dependenciesProvider;

    public MediaGatewayInjector_ProvidePaywallRepositoryFactory(MediaGatewayInjector module, Provider<MediaGatewayDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public PaywallRepository get() {
        // The dependencies are resolved on every call, and nothing is cached. Any reuse of a
        // repository depends on the injector or on how the dependencies are scoped.
        return providePaywallRepository(module, dependenciesProvider.get());
    }

    /**
     * The injector argument is stored in the module field.
     */
    public static MediaGatewayInjector_ProvidePaywallRepositoryFactory create(MediaGatewayInjector injector, Provider<MediaGatewayDependencies> provider) {
        return new MediaGatewayInjector_ProvidePaywallRepositoryFactory(injector, provider);
    }

    /**
     * The parameter is named injector but is the same object stored as module. The
     * Preconditions.checkNotNullFromProvides step matches the other provide methods.
     */
    public static PaywallRepository providePaywallRepository(MediaGatewayInjector injector, MediaGatewayDependencies dependencies) {
        // The injector builds the repository from the dependencies passed in, and this method adds
        // only the null check that follows.
        PaywallRepository repository = injector.providePaywallRepository(dependencies);
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

}

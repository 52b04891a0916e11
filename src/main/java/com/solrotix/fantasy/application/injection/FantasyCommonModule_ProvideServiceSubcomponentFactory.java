/*
 * Turns a FantasyServiceSubcomponent.Builder into a FantasyServiceSubcomponent through
 * FantasyCommonModule.provideServiceSubcomponent. That subcomponent is an input to the
 * MinorLoginEmailCoordinator, OneIdInitializationData, OneIdService and ConfigurationClient
 * factories in this package. get() fetches a builder and passes it to the static
 * provideServiceSubcomponent.
 */
package com.solrotix.fantasy.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideServiceSubcomponentFactory implements Factory<FantasyServiceSubcomponent> {
    private final FantasyCommonModule module;
    private final Provider<FantasyServiceSubcomponent.Builder> builderProvider;

    /**
     * No builder is requested here; the provider is only stored.
     */
    private FantasyCommonModule_ProvideServiceSubcomponentFactory(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent.Builder> provider) {
        this.module = fantasyCommonModule;
        this.builderProvider = provider;
    }

    public static FantasyCommonModule_ProvideServiceSubcomponentFactory create(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent.Builder> provider) {
        return new FantasyCommonModule_ProvideServiceSubcomponentFactory(fantasyCommonModule, provider);
    }

    public static FantasyServiceSubcomponent provideServiceSubcomponent(FantasyCommonModule fantasyCommonModule, FantasyServiceSubcomponent.Builder builder) {
        // How the builder is used is up to the module; this factory only passes the builder along
        // and checks that the result is not null.
        FantasyServiceSubcomponent provideServiceSubcomponent = fantasyCommonModule.provideServiceSubcomponent(builder);
        Preconditions.checkNotNullFromProvides(provideServiceSubcomponent);
        return provideServiceSubcomponent;
    }

    @Override
    public FantasyServiceSubcomponent get() {
        // A builder is fetched on every call, and the module is asked for a subcomponent again
        // because nothing is cached here.
        return provideServiceSubcomponent(this.module, this.builderProvider.get());
    }
}

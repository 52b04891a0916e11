/*
 * Builds a ConfigurationClient from a FantasyServiceSubcomponent and StandardQueryParameters
 * through FantasyCommonModule.provideRetrofitService. Both inputs are made by other factories of
 * the same module in this package. The NotificationTracker factory in turn takes a
 * ConfigurationClient as its first argument. get() resolves both providers and delegates to the
 * static provideRetrofitService, which makes the module call and checks for null.
 */
package com.solrotix.fantasy.application.injection;

import com.melrolio.fantasyservice.StandardQueryParameters;
import com.melrolio.fantasyservice.configuration.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideRetrofitServiceFactory implements Factory<ConfigurationClient> {
    private final FantasyCommonModule module;
    private final Provider<FantasyServiceSubcomponent> subcomponentProvider;
    /**
     * The query parameters come from the module's provideStandardQueryParameters, which is built
     * from a String provider.
     */
    private final Provider<StandardQueryParameters> standardQueryParametersProvider;

    /**
     * The providers are stored but not called, so no client is built until get() runs.
     */
    private FantasyCommonModule_ProvideRetrofitServiceFactory(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent> provider, Provider<StandardQueryParameters> provider2) {
        this.module = fantasyCommonModule;
        this.subcomponentProvider = provider;
        this.standardQueryParametersProvider = provider2;
    }

    public static FantasyCommonModule_ProvideRetrofitServiceFactory create(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent> provider, Provider<StandardQueryParameters> provider2) {
        return new FantasyCommonModule_ProvideRetrofitServiceFactory(fantasyCommonModule, provider, provider2);
    }

    public static ConfigurationClient provideRetrofitService(FantasyCommonModule fantasyCommonModule, FantasyServiceSubcomponent fantasyServiceSubcomponent, StandardQueryParameters standardQueryParameters) {
        // The subcomponent is passed first and the query parameters second, which matches the
        // module method's parameter order.
        ConfigurationClient provideRetrofitService = fantasyCommonModule.provideRetrofitService(fantasyServiceSubcomponent, standardQueryParameters);
        Preconditions.checkNotNullFromProvides(provideRetrofitService);
        return provideRetrofitService;
    }

    @Override
    public ConfigurationClient get() {
        // Each call resolves both inputs again and asks the module for a client; this factory
        // keeps no earlier one.
        return provideRetrofitService(this.module, this.subcomponentProvider.get(), this.standardQueryParametersProvider.get());
    }
}

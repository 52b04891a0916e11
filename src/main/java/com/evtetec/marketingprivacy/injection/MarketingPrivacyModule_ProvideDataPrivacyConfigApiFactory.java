/*
 * Dagger factory for DataPrivacyConfigApi. get pulls MarketingPrivacyDependencies from the
 * provider and calls the static provide method, which asks the module and rejects a null result.
 * create is the only way to build an instance, and no value is stored between calls.
 */
package com.evtetec.marketingprivacy.injection;

import com.evtetec.marketingprivacy.service.DataPrivacyConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideDataPrivacyConfigApiFactory implements Factory<DataPrivacyConfigApi> {
    /**
     * Queried on every get, not when the factory is built.
     */
    private final Provider<MarketingPrivacyDependencies> dependenciesProvider;
    private final MarketingPrivacyModule module;

    private MarketingPrivacyModule_ProvideDataPrivacyConfigApiFactory(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider) {
        this.module = marketingPrivacyModule;
        this.dependenciesProvider = provider;
    }

    public static MarketingPrivacyModule_ProvideDataPrivacyConfigApiFactory create(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider) {
        return new MarketingPrivacyModule_ProvideDataPrivacyConfigApiFactory(marketingPrivacyModule, provider);
    }

    /**
     * The result is passed through Preconditions.checkNotNullFromProvides before it is returned.
     * Call this rather than the module directly so that step is kept.
     */
    public static DataPrivacyConfigApi provideDataPrivacyConfigApi(MarketingPrivacyModule marketingPrivacyModule, MarketingPrivacyDependencies marketingPrivacyDependencies) {
        DataPrivacyConfigApi api = marketingPrivacyModule.provideDataPrivacyConfigApi(marketingPrivacyDependencies);
        // A null from the module becomes a NullPointerException here instead of a null binding.
        Preconditions.checkNotNullFromProvides(api);
        return api;
    }

    @Override
    public DataPrivacyConfigApi get() {
        // No caching, so repeated get calls reach the module each time.
        return provideDataPrivacyConfigApi(this.module, this.dependenciesProvider.get());
    }
}

/*
 * Dagger factory for the DataPrivacyConfig ConfigRepository. It needs three inputs: the
 * dependencies, the preference handler and the config API, each from its own provider. get
 * resolves all three and passes them with the module to the static provide method, which builds
 * the repository and rejects null. Instances come only from create, and nothing is cached, so each
 * get builds through the module again.
 */
package com.evtetec.marketingprivacy.injection;

import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.evtetec.marketingprivacy.data.DataPrivacyConfig;
import com.evtetec.marketingprivacy.service.DataPrivacyConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideDataPrivacyConfigRepositoryFactory implements Factory<ConfigRepository<DataPrivacyConfig>> {
    private final Provider<DataPrivacyConfigApi> apiProvider;
    private final Provider<MarketingPrivacyDependencies> dependenciesProvider;
    private final MarketingPrivacyModule module;
    /**
     * Supplies the handler that the module combines with the API into the repository.
     */
    private final Provider<ConfigPreferenceHandler<DataPrivacyConfig>> preferenceHandlerProvider;

    /**
     * provider, provider2 and provider3 map in that order to dependencies, preference handler and
     * API; create forwards them in the same positions, so swapping two generic types of equal
     * shape would not compile, but reordering calls must keep this order.
     */
    private MarketingPrivacyModule_ProvideDataPrivacyConfigRepositoryFactory(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider, Provider<ConfigPreferenceHandler<DataPrivacyConfig>> provider2, Provider<DataPrivacyConfigApi> provider3) {
        this.module = marketingPrivacyModule;
        this.dependenciesProvider = provider;
        this.preferenceHandlerProvider = provider2;
        this.apiProvider = provider3;
    }

    public static MarketingPrivacyModule_ProvideDataPrivacyConfigRepositoryFactory create(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider, Provider<ConfigPreferenceHandler<DataPrivacyConfig>> provider2, Provider<DataPrivacyConfigApi> provider3) {
        return new MarketingPrivacyModule_ProvideDataPrivacyConfigRepositoryFactory(marketingPrivacyModule, provider, provider2, provider3);
    }

    /**
     * The repository is passed through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static ConfigRepository<DataPrivacyConfig> provideDataPrivacyConfigRepository(MarketingPrivacyModule marketingPrivacyModule, MarketingPrivacyDependencies marketingPrivacyDependencies, ConfigPreferenceHandler<DataPrivacyConfig> configPreferenceHandler, DataPrivacyConfigApi dataPrivacyConfigApi) {
        ConfigRepository<DataPrivacyConfig> repository = marketingPrivacyModule.provideDataPrivacyConfigRepository(marketingPrivacyDependencies, configPreferenceHandler, dataPrivacyConfigApi);
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public ConfigRepository<DataPrivacyConfig> get() {
        // Java evaluates the arguments left to right, so the providers are asked in the order
        // dependencies, preference handler, API. If one throws, the later ones are not called.
        return provideDataPrivacyConfigRepository(this.module, this.dependenciesProvider.get(), this.preferenceHandlerProvider.get(), this.apiProvider.get());
    }
}

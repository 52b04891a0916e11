/*
 * Dagger factory for DataPrivacyConfigService. get reads the DataPrivacyConfig repository from its
 * provider and passes it with the module to the static provide method, which builds the service
 * through the module and rejects null. The private constructor leaves create as the only entry
 * point, and each get builds a new result through the module.
 */
package com.evtetec.marketingprivacy.injection;

import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.evtetec.marketingprivacy.data.DataPrivacyConfig;
import com.evtetec.marketingprivacy.service.DataPrivacyConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideDataPrivacyConfigServiceFactory implements Factory<DataPrivacyConfigService> {
    /**
     * Asked for a repository on every get; whether that is the same repository each time depends
     * on the provider passed in.
     */
    private final Provider<ConfigRepository<DataPrivacyConfig>> configRepositoryProvider;
    private final MarketingPrivacyModule module;

    private MarketingPrivacyModule_ProvideDataPrivacyConfigServiceFactory(MarketingPrivacyModule marketingPrivacyModule, Provider<ConfigRepository<DataPrivacyConfig>> provider) {
        this.module = marketingPrivacyModule;
        this.configRepositoryProvider = provider;
    }

    public static MarketingPrivacyModule_ProvideDataPrivacyConfigServiceFactory create(MarketingPrivacyModule marketingPrivacyModule, Provider<ConfigRepository<DataPrivacyConfig>> provider) {
        return new MarketingPrivacyModule_ProvideDataPrivacyConfigServiceFactory(marketingPrivacyModule, provider);
    }

    /**
     * The service passes through Preconditions.checkNotNullFromProvides before it is returned.
     * Building through this method keeps that step, which calling the module directly would skip.
     */
    public static DataPrivacyConfigService provideDataPrivacyConfigService(MarketingPrivacyModule marketingPrivacyModule, ConfigRepository<DataPrivacyConfig> configRepository) {
        DataPrivacyConfigService service = marketingPrivacyModule.provideDataPrivacyConfigService(configRepository);
        // A null service from the module surfaces here as a NullPointerException.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public DataPrivacyConfigService get() {
        // Not cached here, so two get calls can return two services if the module builds new ones.
        return provideDataPrivacyConfigService(this.module, this.configRepositoryProvider.get());
    }
}

/*
 * Builds the app ConfigProvider from a MarketingPrivacyService obtained per request, delegating
 * the construction to FantasyCommonModule and rejecting null.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.solrotix.analytics.app.configurator.ConfigProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideAppConfigProviderFactory implements Factory<ConfigProvider> {
    private final FantasyCommonModule module;

    /**
     * Resolved inside get() rather than in the constructor, so each request uses whatever service
     * the Provider returns at that moment.
     */
    private final Provider<MarketingPrivacyService> marketingPrivacyServiceProvider;

    private FantasyCommonModule_ProvideAppConfigProviderFactory(FantasyCommonModule module,
                                                                Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
        this.module = module;
        this.marketingPrivacyServiceProvider = marketingPrivacyServiceProvider;
    }

    @Override
    public ConfigProvider get() {
        // Order is fixed: the privacy service is obtained, then the module is called with it; a
        // failure while obtaining the service propagates before any ConfigProvider is built.
        return provideAppConfigProvider(module, marketingPrivacyServiceProvider.get());
    }

    public static FantasyCommonModule_ProvideAppConfigProviderFactory create(
            FantasyCommonModule module, Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
        return new FantasyCommonModule_ProvideAppConfigProviderFactory(module, marketingPrivacyServiceProvider);
    }

    public static ConfigProvider provideAppConfigProvider(FantasyCommonModule instance,
                                                          MarketingPrivacyService marketingPrivacyService) {
        ConfigProvider configProvider = instance.provideAppConfigProvider(marketingPrivacyService);
        // Only a null ConfigProvider is rejected here; any non-null value returned by the module
        // is passed back as is.
        Preconditions.checkNotNullFromProvides(configProvider);
        return configProvider;
    }
}

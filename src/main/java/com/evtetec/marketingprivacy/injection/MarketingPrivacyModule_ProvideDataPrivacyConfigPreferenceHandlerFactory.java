/*
 * Dagger factory for the ConfigPreferenceHandler of DataPrivacyConfig. On each get, it fetches
 * MarketingPrivacyDependencies from its provider and passes them with the module to the static
 * provide method. That method builds the handler through the module and fails on null. Instances
 * come only from create, and no handler is kept between calls.
 */
package com.evtetec.marketingprivacy.injection;

import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.evtetec.marketingprivacy.data.DataPrivacyConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideDataPrivacyConfigPreferenceHandlerFactory implements Factory<ConfigPreferenceHandler<DataPrivacyConfig>> {
    /**
     * Read lazily on each get.
     */
    private final Provider<MarketingPrivacyDependencies> dependenciesProvider;
    private final MarketingPrivacyModule module;

    private MarketingPrivacyModule_ProvideDataPrivacyConfigPreferenceHandlerFactory(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider) {
        this.module = marketingPrivacyModule;
        this.dependenciesProvider = provider;
    }

    public static MarketingPrivacyModule_ProvideDataPrivacyConfigPreferenceHandlerFactory create(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider) {
        return new MarketingPrivacyModule_ProvideDataPrivacyConfigPreferenceHandlerFactory(marketingPrivacyModule, provider);
    }

    /**
     * The module result passes through Preconditions.checkNotNullFromProvides before being
     * returned. Direct callers should go through this method so the check is not skipped.
     */
    public static ConfigPreferenceHandler<DataPrivacyConfig> provideDataPrivacyConfigPreferenceHandler(MarketingPrivacyModule marketingPrivacyModule, MarketingPrivacyDependencies marketingPrivacyDependencies) {
        ConfigPreferenceHandler<DataPrivacyConfig> handler = marketingPrivacyModule.provideDataPrivacyConfigPreferenceHandler(marketingPrivacyDependencies);
        // Throws NullPointerException when the module yields null, so a null handler never reaches
        // callers.
        Preconditions.checkNotNullFromProvides(handler);
        return handler;
    }

    @Override
    public ConfigPreferenceHandler<DataPrivacyConfig> get() {
        // Each call produces whatever the module returns now; any sharing of one handler has to
        // happen outside this class.
        return provideDataPrivacyConfigPreferenceHandler(this.module, this.dependenciesProvider.get());
    }
}

/*
 * Dagger factory for DataPrivacyConfiguration, built from OptOutFallbackValues. Each get fetches
 * the fallback values from its provider and passes them with the module to the static provide
 * method. That method asks the module for the configuration and fails on null. create is the only
 * way to get an instance, and results are not stored.
 */
package com.evtetec.marketingprivacy.injection;

import com.solrotix.dataprivacy.model.DataPrivacyConfiguration;
import com.solrotix.dataprivacy.model.OptOutFallbackValues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideDataPrivacyConfigurationFactory implements Factory<DataPrivacyConfiguration> {
    /**
     * Read on each get, so fresh fallback values are used for every configuration built.
     */
    private final Provider<OptOutFallbackValues> optOutFallbackValuesProvider;
    private final MarketingPrivacyModule module;

    private MarketingPrivacyModule_ProvideDataPrivacyConfigurationFactory(MarketingPrivacyModule marketingPrivacyModule, Provider<OptOutFallbackValues> provider) {
        this.module = marketingPrivacyModule;
        this.optOutFallbackValuesProvider = provider;
    }

    public static MarketingPrivacyModule_ProvideDataPrivacyConfigurationFactory create(MarketingPrivacyModule marketingPrivacyModule, Provider<OptOutFallbackValues> provider) {
        return new MarketingPrivacyModule_ProvideDataPrivacyConfigurationFactory(marketingPrivacyModule, provider);
    }

    /**
     * The configuration is passed through Preconditions.checkNotNullFromProvides before being
     * returned, which direct module calls would skip.
     */
    public static DataPrivacyConfiguration provideDataPrivacyConfiguration(MarketingPrivacyModule marketingPrivacyModule, OptOutFallbackValues optOutFallbackValues) {
        DataPrivacyConfiguration configuration = marketingPrivacyModule.provideDataPrivacyConfiguration(optOutFallbackValues);
        // Throws NullPointerException when the module returns null.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }

    @Override
    public DataPrivacyConfiguration get() {
        // No caching; the module is asked again on every call.
        return provideDataPrivacyConfiguration(this.module, this.optOutFallbackValuesProvider.get());
    }
}

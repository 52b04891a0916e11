/*
 * Dagger factory for ComplianceServiceConfiguration. Each get reads MarketingPrivacyDependencies
 * from its provider and hands them, with the module, to the static provide method, which delegates
 * to the module and null-checks the result. The constructor is private, so instances come only
 * from create. Nothing is cached, so every get asks the module again.
 */
package com.evtetec.marketingprivacy.injection;

import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory implements Factory<ComplianceServiceConfiguration> {
    /**
     * Resolved on each get rather than at construction, so dependencies are fetched lazily.
     */
    private final Provider<MarketingPrivacyDependencies> dependenciesProvider;
    private final MarketingPrivacyModule module;

    private MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider) {
        this.module = marketingPrivacyModule;
        this.dependenciesProvider = provider;
    }

    public static MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory create(MarketingPrivacyModule marketingPrivacyModule, Provider<MarketingPrivacyDependencies> provider) {
        return new MarketingPrivacyModule_ProvideComplianceServiceConfigurationFactory(marketingPrivacyModule, provider);
    }

    /**
     * The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
     * Callers outside Dagger should use this static method so that check still applies.
     */
    public static ComplianceServiceConfiguration provideComplianceServiceConfiguration(MarketingPrivacyModule marketingPrivacyModule, MarketingPrivacyDependencies marketingPrivacyDependencies) {
        ComplianceServiceConfiguration configuration = marketingPrivacyModule.provideComplianceServiceConfiguration(marketingPrivacyDependencies);
        // Throws NullPointerException if the module returned null, so get never yields null.
        Preconditions.checkNotNullFromProvides(configuration);
        return configuration;
    }

    @Override
    public ComplianceServiceConfiguration get() {
        // A fresh call per get; scoping, if any, is left to whoever wraps this factory.
        return provideComplianceServiceConfiguration(this.module, this.dependenciesProvider.get());
    }
}

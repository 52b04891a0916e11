/*
 * Dagger factory that takes the MarketingPrivacyService from its provider and wraps it in a
 * MarketingPrivacyConfig; PrivacyDependenciesFactory casts the result back to that type.
 */
package com.solrotix.fantasy.injection.glue;

import com.evtetec.marketingprivacy.MarketingPrivacyService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MarketingPrivacyServiceFactory implements Factory {
    public final Provider<MarketingPrivacyService> marketingPrivacyServiceProvider;

    public MarketingPrivacyServiceFactory(Provider<MarketingPrivacyService> marketingPrivacyServiceProvider) {
        this.marketingPrivacyServiceProvider = marketingPrivacyServiceProvider;
    }

    @Override
    public final Object get() {
        // A new config is built on every call; nothing is cached here.
        return new MarketingPrivacyConfig(marketingPrivacyServiceProvider.get());
    }
}

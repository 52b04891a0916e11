package com.evtetec.libmarketingprivacy.injection;

import com.evtetec.libmarketingprivacy.MarketingPrivacyService;

import dagger.internal.d_2;
import dagger.internal.f_2;

/**
 * Gives the marketing privacy service from the dependencies instance on each get.
 */
public final class MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory implements d_2<MarketingPrivacyService> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory(module);
    }

    public static MarketingPrivacyService getMarketingPrivacyService(MarketingPrivacyDependencies instance) {
        // The returned service is passed through f_2.e before it reaches callers.
        return f_2.e(instance.getMarketingPrivacyService());
    }

    @Override
    public MarketingPrivacyService get() {
        return getMarketingPrivacyService(this.module);
    }
}

/*
 * Supplies a MarketingPrivacyService by reading it from a MarketingPrivacyDependencies object.
 * get() and the static getMarketingPrivacyService share one route and one null check.
 */
package com.evtetec.libmarketingprivacy.injection;

import com.evtetec.libmarketingprivacy.MarketingPrivacyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Keeps only the dependencies object, so the service it returns is fetched fresh on every request.
 */
public final class MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory implements Factory<MarketingPrivacyService> {
    private final MarketingPrivacyDependencies module;

    public MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory(MarketingPrivacyDependencies module) {
        this.module = module;
    }

    public static MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory create(MarketingPrivacyDependencies module) {
        return new MarketingPrivacyDependencies_GetMarketingPrivacyServiceFactory(module);
    }

    /**
     * A null service makes the check throw a NullPointerException instead of returning null to
     * callers.
     */
    public static MarketingPrivacyService getMarketingPrivacyService(MarketingPrivacyDependencies instance) {
        // The returned service is checked for null (Preconditions.checkNotNullFromProvides) before it reaches callers.
        return Preconditions.checkNotNullFromProvides(instance.getMarketingPrivacyService());
    }

    @Override
    public MarketingPrivacyService get() {
        return getMarketingPrivacyService(this.module);
    }
}
